/*
 * Response wrapper whose data field is a plain list of Goods.
 */
package com.evsarex.cleint.model;

import java.util.List;

public class NewPhoneModel extends BaseModel {

    public List<Goods> data;
}
