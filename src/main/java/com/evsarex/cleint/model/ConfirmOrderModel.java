/*
 * Maps the trade-in confirm-order response. Data carries the address, lists of old and new phone
 * goods, the trade-in total, order total, fee and coupon flag, plus an ActivityInfo with the
 * activity's settings.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConfirmOrderModel extends BaseModel {
    public static class ActivityInfo {
        @JSONField(name = "act_type")
        public int actType;// 活动状态

        /**
         * payType is the text "1" or "0", while isShowBigfun and onlyDelivery are ints, so compare
         * each in its own type.
         */
        @JSONField(name = "pay_type")
        public String payType;//是否货到付款 1-是，0-否

        @JSONField(name = "surplus_time")
        public int surplusTime;//倒计时

        @JSONField(name = "show_price")
        public String showPrice;
        
        @JSONField(name = "is_show_bigfun")
        public int isShowBigfun;

        @JSONField(name = "only_delivery")
        public int onlyDelivery;
    }

    public static class Data {
        public AddressModel.Address address;// 地址
        @JSONField(name = "old_phone")
        public List<Goods> oldPhone;// 旧手机信息
        @JSONField(name = "new_phone")
        public List<Goods> newPhone;// 新手机信息
        public double change_total;// 换购总价
        @JSONField(name = "show_coupon")
        public String showCoupon;//是否显示优惠券 1-是，0-否
        @JSONField(name = "act_info")
        public ActivityInfo activityInfo;
        /**
         * total and change_total are doubles, but fee is a String, so parse fee before adding it
         * to either.
         */
        public double total;// 订单总额
        public String fee;// 总快递费
    }

    public Data data;

}
