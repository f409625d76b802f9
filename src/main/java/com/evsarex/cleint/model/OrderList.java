/*
 * Deserialization target for an order list: data holds orders, each with an order_sn and a list of
 * OrderItem entries. Each entry carries ids, goods details, an IMEI, a QR code, times, a price and
 * a repair-application flag. Field names keep the snake_case of their JSON keys, so the names and
 * annotations agree.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class OrderList extends BaseModel implements Serializable {

    private static final long serialVersionUID = -2379184540761519612L;

    public List<Order> data;

    public static class Order implements Serializable {

        private static final long serialVersionUID = 4172839856808339294L;

        /**
         * The order serial appears both here and on each OrderItem.
         */
        @JSONField(name = "order_sn")
        public String order_sn;

        public List<OrderItem> items;

        public static class OrderItem implements Serializable {

            private static final long serialVersionUID = -936147894607696969L;

            @JSONField(name = "id")
            public String id;

            @JSONField(name = "order_id")
            public String order_id;

            @JSONField(name = "goods_id")
            public String goods_id;

            @JSONField(name = "goods_name")
            public String goods_name;

            @JSONField(name = "goods_sn")
            public String goods_sn;

            @JSONField(name = "imei")
            public String imei;

            @JSONField(name = "img_url")
            public String img_url;

            @JSONField(name = "order_sn")
            public String order_sn;

            @JSONField(name = "end_time")
            public String end_time;

            @JSONField(name = "qrcode")
            public String qrcode;

            @JSONField(name = "user_id")
            public String user_id;

            /**
             * This is the only int field in OrderItem; every other value, price included, is a
             * String.
             */
            @JSONField(name = "is_apply_repair")
            public int is_apply_repair;

            @JSONField(name = "price")
            public String price;

            @JSONField(name = "buy_time")
            public String buy_time;

            @JSONField(name = "product_id")
            public String product_id;
        }
    }
}
