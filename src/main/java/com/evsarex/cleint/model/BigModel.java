/*
 * Maps the headline list response, where each Big entry has an id, title, description and image
 * path.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

//列表头条
public class BigModel extends BaseModel {
    public static class Big {
        //"id": "2",
        //title": "大数据湖北2015年2月回收数据",
        //img_url": "upload/big_up/1.png",
        //description": "春节过后的各种2b行为"
        @JSONField(name = "id")
        public String Id;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "description")
        public String description;
        @JSONField(name = "img_url")
        public String imgUrl;

    }

    public List<Big> data;
}
