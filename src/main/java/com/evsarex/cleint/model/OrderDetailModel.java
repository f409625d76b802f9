/*
 * Deserialization target for one order's detail: data holds an OrderInfo header, an orderItem
 * grouping of line items, and a card of the type nested in BancardManageModel. The header keeps
 * amounts as doubles and most status values as Strings, while orderItem sorts lines into the lists
 * new_phone, old_phone, insurance and parts, which all share the Good line type.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class OrderDetailModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = -8162170130382491038L;
    public OrderDetail data;

    public static class OrderDetail implements Serializable {

        private static final long serialVersionUID = -5005306209141229203L;

        /**
         * These three fields have no annotation, so fastjson binds them by field name from the
         * keys order, item and card.
         */
        public OrderInfo order;

        public orderItem item;

        public BancardManageModel.BancardManage card;

        public static class OrderInfo implements Serializable {

            private static final long serialVersionUID = 7320632679121225960L;

            @JSONField(name = "order_id")
            public String orderId;

            @JSONField(name = "order_sn")
            public String orderSn;

            @JSONField(name = "status")
            public String status;

            @JSONField(name = "status_text")
            public String statusText;

            /**
             * The money values are primitive doubles, so any of them missing from the response
             * reads as 0.0 rather than null.
             */
            @JSONField(name = "money")
            public double money;

            @JSONField(name = "add_money")
            public double addMoney;

            @JSONField(name = "deal_money")
            public double dealMoney;

            @JSONField(name = "order_amount")
            public double orderAmount;

            @JSONField(name = "total")
            public double total;

            @JSONField(name = "payment")
            public String payment;

            @JSONField(name = "created")
            public String created;

            @JSONField(name = "address")
            public String address;

            @JSONField(name = "consignee")
            public String consignee;

            /**
             * The mobile key binds to a field named phone, so a search for mobile finds only this
             * annotation.
             */
            @JSONField(name = "mobile")
            public String phone;

            @JSONField(name = "postscript")
            public String postscript;

            /**
             * Both status and order_status are read as Strings, next to the text in status_text,
             * while isDelivery and waybillNumberStatus are ints.
             */
            @JSONField(name = "order_status")
            public String orderStatus;

            @JSONField(name = "add_marking")
            public String addMarking;

            @JSONField(name = "coupon_marking")
            public String couponMarking;

            @JSONField(name = "apply_marking")
            public String applyMarking;

            @JSONField(name = "marking")
            public String marking;

            @JSONField(name = "is_delivery")
            public int isDelivery;

            @JSONField(name = "invoice")
            public String invoice;

            @JSONField(name = "note")
            public String note;

            @JSONField(name = "other")
            public int other;

            @JSONField(name = "waybill_number")
            public String waybillNumber;

            @JSONField(name = "waybill_number_status")
            public int waybillNumberStatus;
        }

        public static class orderItem implements Serializable {

            private static final long serialVersionUID = -6110046490582913904L;

            /**
             * The field names match the JSON keys, so renaming any of these four lists breaks
             * binding unless a JSONField name is added.
             */
            public List<Good> new_phone;

            public List<Good> old_phone;

            public List<Good> insurance;

            public List<Good> parts;

            /**
             * One line item type shared by all four lists; prices arrive as Strings, while ids and
             * counts arrive as ints.
             */
            public static class Good implements Serializable {
                private static final long serialVersionUID = 1214946318853087672L;

                @JSONField(name = "order_type")
                public int orderType;

                @JSONField(name = "goods_id")
                public int goodsId;

                @JSONField(name = "goods_name")
                public String goodsName;

                @JSONField(name = "goods_number")
                public int goodsNumber;

                /**
                 * goods_price and goods_price_final stay Strings and must be parsed before any
                 * arithmetic.
                 */
                @JSONField(name = "goods_price")
                public String goodsPrice;

                @JSONField(name = "goods_price_final")
                public String goodsPriceFinal;

                @JSONField(name = "is_final_assess")
                public int isFinalAssess;

                @JSONField(name = "brand")
                public String brand;

                @JSONField(name = "act_id")
                public int actId;

                @JSONField(name = "rec_id")
                public int recId;

                @JSONField(name = "discount")
                public String discount;
            }
        }
    }
}
