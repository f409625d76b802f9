/*
 * Maps a statistics response made of gender counts, a list of city ranking records, age slices
 * parsed straight into PieChartView.PieItemBean entries, and the brand and model being described.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.evsarex.cleint.view.PieChartView;

import java.util.List;

public class BigDataProgressBarVModel extends BaseModel {

    public static class SexCount {
        /**
         * The JSON keys "1" and "2" are bound to men and women, so the key names, not the field
         * order, decide which count lands where.
         */
        @JSONField(name = "1")
        public int men;
        @JSONField(name = "2")
        public int women;
    }

    public static class BigDataCity {
        /**
         * City data comes as five fixed numbered groups of name, scale and top fields rather than
         * a nested list, so a sixth entry would need new fields.
         */
        public String city_name1;
        public String city_name2;
        public String city_name3;
        public String city_name4;
        public String city_name5;
        public int scale1;
        public int scale2;
        public int scale3;
        public int scale4;
        public int scale5;
        public String top1;
        public String top2;
        public String top3;
        public String top4;
        public String top5;
    }

    public static class Modelinfo {
        @JSONField(name = "brand_name")
        public String brandName;
        @JSONField(name = "model_name")
        public String modelName;
    }

    public static class Data {

        @JSONField(name = "sex_count")
        public SexCount sexCount;
        @JSONField(name = "city_count")
        public List<BigDataCity> cityCount;
        /**
         * fastjson builds these array elements as PieItemBean objects directly, so that class's
         * fields must match the age JSON keys.
         */
        @JSONField(name = "age_count")
        public PieChartView.PieItemBean[] ageCount;
        @JSONField(name = "modelinfo")
        public Modelinfo modelinfo;
    }

    public Data data;
}
