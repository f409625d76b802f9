/*
 * Wraps a response whose data is a plain list of bank names, as in the sample JSON below.
 */
package com.evsarex.cleint.model;

import java.util.List;

public class BankModel extends BaseModel {
    // {"data":["建设银行","工商银行","中国银行","中国邮政储蓄银行"],"code":0,"msg":"获取成功"}
    public List<String> data;
}
