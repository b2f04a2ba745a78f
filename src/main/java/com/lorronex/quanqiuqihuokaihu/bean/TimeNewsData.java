/*
 * Holder whose root list is named value rather than data; each ValueBean carries publish_time and
 * body strings and an int importance.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class TimeNewsData {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String publish_time;
        private String body;
        /**
         * An int that defaults to 0 when never set, so a stored 0 cannot be told apart from an
         * absent value.
         */
        private int importance;

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getImportance() {
            return importance;
        }

        public void setImportance(int importance) {
            this.importance = importance;
        }
    }
}
