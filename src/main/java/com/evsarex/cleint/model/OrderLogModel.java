/*
 * Deserialization target for an order's log: data holds the order's serial, creation time and
 * payment, and a list of OrderState entries, each a note with its creation time.
 */
package com.evsarex.cleint.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class OrderLogModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = -8162170130382491038L;
    public OrderLog data;

    public static class OrderLog implements Serializable {

        private static final long serialVersionUID = -5005306209141229203L;

        /**
         * order and list carry no annotation, so they bind from keys of the same names.
         */
        public Order order;

        public List<OrderState> list;

        public static class Order implements Serializable {

            private static final long serialVersionUID = 7320632679121225960L;

            @JSONField(name = "order_sn")
            public String orderSn;

            @JSONField(name = "created")
            public String created;
            
            @JSONField(name = "payment")
            public String payment;
        }

        public static class OrderState implements Serializable {

            @JSONField(name = "note")
            public String note;

            /**
             * Times stay as the raw strings from the response and are not parsed here.
             */
            @JSONField(name = "created")
            public String created;
        }
    }
}
