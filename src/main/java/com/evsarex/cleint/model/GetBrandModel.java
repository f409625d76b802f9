/*
 * Maps the brand-and-model list. Each GetBrand has a brand id and name, a selected flag left out
 * of output JSON, and items listing GetModel entries with model name, id and service charge. All
 * three levels are Serializable with their own serialVersionUID.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GetBrandModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = -3602078760317628819L;

    public static class GetBrand implements Serializable{
        private static final long serialVersionUID = 3408822635390048251L;
        public static class GetModel implements Serializable {
            private static final long serialVersionUID = -3018853207223573373L;

            /**
            {"model_name": "A657",
            "model_id": "136",
            "service_charge": "0.00"},
             */
            @JSONField(name = "model_name")
            public String modelName;
            @JSONField(name = "model_id")
            public String modelId;
            /**
             * serviceCharge is a boxed Double filled from quoted text such as "0.00", which
             * becomes 0.0, and it stays null when the key is absent.
             */
            @JSONField(name = "service_charge")
            public Double serviceCharge;
        }
        /**
        {"brand_name": "中兴",
        "items": [{
                "model_name": "A657",
                "model_id": "136",
                "service_charge": "0.00"}],
        "brand_id": "16"}
         */
        @JSONField(name = "brand_name")
        public String brandName;

        @JSONField(name = "brand_id")
        public String brandId;

        /**
         * selected starts false and is skipped on output, so it only holds state set in this
         * process.
         */
        @JSONField(serialize = false)
        public boolean selected=false;

        /**
         * items stays null when the key is absent, so check it before iterating.
         */
        public List<GetModel> items;
    }

    public List<GetBrand> data;
}
