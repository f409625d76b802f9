/*
 * Maps a list of EForm records, each with ids, order and goods numbers, a QR code value, image
 * path, buy and end times, IMEI, user id, price and a nested list of Virtual items. Every level
 * implements Serializable with its own serialVersionUID. Field names keep the snake_case keys, so
 * the annotations repeat the same names.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class EFormModel extends BaseModel implements Serializable {

    public static class EForm implements Serializable {
        private static final long serialVersionUID = 3497267170601219502L;
        /**
         * Virtual entries pair a goods name and id with an image URL, a category id and an end
         * time.
         */
        public static class Virtual implements Serializable {

            private static final long serialVersionUID = -5800141338854371275L;

            /**
            {
                "goods_name":"韩国现代电磁炉",
                "end_time":259181856,
                "goods_id":"991",
                "goods_img":"http://img1.paipai.com/d1b4cefd-2a2a-4642-a1d4-c78657ab3d9b.jpeg?126614494",
                "cat_id":"0"
            },
             */

            @JSONField(name = "goods_name")
            public String goods_name;
            /**
             * end_time is a String, though the sample sends a number, so fastjson stores the
             * number's text form, e.g. 259181856 becomes "259181856".
             */
            @JSONField(name = "end_time")
            public String end_time;
            @JSONField(name = "goods_id")
            public String goods_id;
            @JSONField(name = "goods_img")
            public String goods_img;
            @JSONField(name = "cat_id")
            public String cat_id;
        }

        /**
         * id": "2",
         "goods_name": "iphone5s手机赠送保险服务",
         "product_id": "0",
         "order_sn": "AF0F525213",
         "goods_id": "1241",
         "takegoods_sn": "1115539078594156",
         "goods_sn": "AF0F525213001",
         "qrcode": "11104",
         "img_url": "images/201606/source_img/21702389557831963.jpg",
         "buy_time": "2016-06-06 00:00:00",
         "end_time": "2016-12-06 23:59:59",
         "imei": "",
         "user_id": "16"
         */

        @JSONField(name = "id")
        public String id;
        @JSONField(name = "goods_name")
        public String goods_name;
        @JSONField(name = "product_id")
        public String product_id;
        @JSONField(name = "order_sn")
        public String order_sn;
        @JSONField(name = "goods_id")
        public String goods_id;
        @JSONField(name = "goods_sn")
        public String goods_sn;
        @JSONField(name = "qrcode")
        public String qrcode;
        @JSONField(name = "img_url")
        public String img_url;
        /**
         * buy_time and end_time are formatted date-time text and must be parsed with a matching
         * pattern before comparison.
         */
        @JSONField(name = "buy_time")
        public String buy_time;
        @JSONField(name = "end_time")
        public String end_time;
        /**
         * imei can arrive as an empty string, as in the sample, so check for empty as well as
         * null.
         */
        @JSONField(name = "imei")
        public String imei;
        @JSONField(name = "user_id")
        public String user_id;
        /**
         * price is not in the sample above; when the key is absent, the field stays null.
         */
        @JSONField(name = "price")
        public String price;

        /**
         * virtual needs no annotation because the key and field name match, and it stays null when
         * the key is absent.
         */
        public List<Virtual> virtual;
    }

    private static final long serialVersionUID = -247577304792997147L;

    public List<EForm> data;
}
