/*
 * Deserialization target for one product's detail: NewPhoneDetail extends Goods and adds images,
 * colour and size options with their defaults, service and financing lists, activity info and
 * other goods. The inherited Goods fields and equality by id still apply, and the nested
 * ActivityInfo and Financing types describe the act_info block and each financing plan.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class NewPhoneDetailModel extends BaseModel{

    public NewPhoneDetail data;

    public static class NewPhoneDetail extends Goods implements Serializable {

        private static final long serialVersionUID = 1L;

        @JSONField(name = "goods_attr")
        public String goodsAttr;

        @JSONField(name = "goods_thumb")
        public String goodsThumb;

        @JSONField(name = "goods_images")
        public List<String> images;

        @JSONField(name = "goods_prompt")
        public String goodsPrompt;

        @JSONField(name = "advertise")
        public String advertise;

        @JSONField(name = "goods_brief")
        public String goodsBrief;

        @JSONField(name = "goods_color")
        public List<GoodsAttribute> colors;

        @JSONField(name = "default_color")
        public GoodsAttribute defaultColor;

        @JSONField(name = "goods_size")
        public List<GoodsAttribute> sizes;

        @JSONField(name = "default_size")
        public GoodsAttribute defaultSize;

        @JSONField(name = "protocol")
        public String protocol;

        @JSONField(name = "service")
        public List<String> service;

        @JSONField(name = "share")
        public String share;

        @JSONField(name = "financing_desc")
        public String financingDesc;

        @JSONField(name = "financing")
        public List<Financing> financings;

        /**
         * Hides the inherited Goods.number, so code that holds this object as a NewPhoneDetail
         * reads this field, which is 1 on construction and left out of JSON output. Code that
         * holds it as a Goods reads the inherited int bound to goods_number.
         */
        @JSONField(serialize = false)
        public int number = 1;

        @JSONField(name = "act_info")
        public ActivityInfo activityInfo;

        /**
         * A String bound to goods_number, the same key that the inherited Goods.number field takes
         * as an int.
         */
        @JSONField(name = "goods_number")
        public String goodsNumber;

        @JSONField(name = "goods_other")
        public List<Goods> goodsOther;

    }
    
    public static class ActivityInfo implements Serializable{
    	
    	private static final long serialVersionUID = 1L;

		@JSONField(name = "status")
		public int status;

		@JSONField(name = "is_show_bigfun")
		public int isShowBigfun;

		@JSONField(name = "show_price")
		public String showPrice;

		@JSONField(name = "surplus_time")
		public int surplusTime;

		@JSONField(name = "pay_type")
		public String payType;

		@JSONField(name = "only_delivery")
		public int onlyDelivery;

		@JSONField(name = "act_type")
		public int actType;
    }

    public static class Financing implements Serializable {
        private static final long serialVersionUID = 1L;

        @JSONField(name = "product_id")
        public String productId;

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "txt")
        public String txt;

        @JSONField(name = "price")
        public String price;

        @JSONField(name = "number")
        public String number;
        
        @JSONField(name = "total_price")
        public String total_price;

        /**
         * Unlike the selected flags in Goods and GoodsAttribute, this one has no serialize=false,
         * so it is written out when the object is serialized to JSON.
         */
        public boolean selected;
    }
}
