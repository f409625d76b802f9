/*
 * Common base for response models: each model that extends it inherits msg and code and adds its
 * own data field.
 */
package com.evsarex.cleint.model;

/**
 * 基本返回数据信息，此类数据不一定代表请求网络成功，只代表请求服务器成功<br>
 * msg为空，code为0时，视为正常<br>
 */
public class BaseModel {
    public String msg;
    public int code;
}
