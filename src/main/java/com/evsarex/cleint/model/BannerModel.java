/*
 * Maps banner list responses, where each Banner has an id, image path, type, title, description
 * and content.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BannerModel extends BaseModel {

    public static class Banner {
        //"id": "2",
        //img_url": "upload/binner/2.png",
        //type": 2,
        //content": "http://baidu.com",
        //desc": "这是一个介绍"
        public String id;
        @JSONField(name = "img_url")
        public String imageUrl;
        public int type;
        public String title;
        public String desc;
        public String content;

    }

    public List<Banner> data;
}
