/*
 * Goods subtype that adds a prompt and an attribute string. Its String array imgUrl, bound to
 * goods_images, hides the inherited img_url field whenever the object is accessed through a Parts
 * reference.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Parts extends Goods {

	private static final long serialVersionUID = -4378652889621346398L;
	
	@JSONField(name = "goods_images")
	public String[] imgUrl;
	
	@JSONField(name = "goods_prompt")
	public String goods_prompt;
	
	@JSONField(name = "goods_attr")
	public String goodsAttr;

}
