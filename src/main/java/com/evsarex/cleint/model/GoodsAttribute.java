/*
 * One selectable option value that binds goods_attr_id to id and attr_value to name; selected
 * starts false and is left out of JSON output.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GoodsAttribute implements Serializable {

    private static final long serialVersionUID = 1L;

    @JSONField(name = "goods_attr_id")
    public String id;

    @JSONField(name = "attr_value")
    public String name;

    @JSONField(serialize = false)
    public boolean selected;
}
