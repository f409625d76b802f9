/*
 * One order line item that fastjson fills field by field from snake_case keys; OrderModel.Orders
 * uses it as the element type of its list.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GoodsOrderModle extends BaseModel {

    /**
     * Numeric ids are primitive ints, so a key missing from the response leaves 0 rather than
     * null.
     */
    @JSONField(name = "rec_id")
    public int recId;

    @JSONField(name = "goods_id")
    public int goodsId;

    @JSONField(name = "order_id")
    public int orderId;

    @JSONField(name = "goods_sn")
    public String goodsSn;

    @JSONField(name = "goods_name")
    public String goodsName;

    @JSONField(name = "img_url")
    public String imgUrl;

    @JSONField(name = "market_price")
    public double marketPrice;

    /**
     * Prices here are doubles, but goods_price_final below is read as a String, so that value is
     * not parsed as a number in this class.
     */
    @JSONField(name = "goods_price")
    public double goodsPrice;

    @JSONField(name = "goods_number")
    public int goodsNumber;

    @JSONField(name = "goods_attr")
    public String goodsAttr;

    @JSONField(name = "send_number")
    public String sendNumber;

    @JSONField(name = "is_real")
    public int isReal;

    @JSONField(name = "extension_code")
    public String extensionCode;

    @JSONField(name = "parent_id")
    public int parentId;

    @JSONField(name = "is_gift")
    public int isGift;

    @JSONField(name = "goods_attr_id")
    public int goodsAttrId;

    @JSONField(name = "product_id")
    public int productId;

    @JSONField(name = "waybill_number")
    public String waybillNumber;

    @JSONField(name = "goods_price_final")
    public String goodsPriceFinal;

    @JSONField(name = "mobile_detail")
    public String mobileDetail;

    @JSONField(name = "mobile_detail_final")
    public String mobileDetailFinal;

    /**
     * The status-like values here are Strings while isReal, isGift and orderType are ints, so
     * compare each against a value of its own type.
     */
    @JSONField(name = "is_final_assess")
    public String isFinalAssess;

    @JSONField(name = "status")
    public String status;

    @JSONField(name = "status_text")
    public String statusText;

    @JSONField(name = "act_id")
    public int actId;

    @JSONField(name = "order_type")
    public int orderType;
}
