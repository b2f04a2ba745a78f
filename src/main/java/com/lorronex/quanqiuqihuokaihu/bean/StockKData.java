/*
 * Holder of nested lists: the root data lists DataBeanX entries, and each of those lists DataBean
 * points with a float p and a String t. A single point is reached as
 * getData().get(i).getData().get(j).
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class StockKData {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * A float keeps about seven significant decimal digits, so 1234567.89 is stored as
             * 1234567.9.
             */
            private float p;
            private String t;

            public float getP() {
                return p;
            }

            public void setP(float p) {
                this.p = p;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }
        }
    }
}
