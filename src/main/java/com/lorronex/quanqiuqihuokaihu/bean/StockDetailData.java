/*
 * Holder for a status string plus a list of DataBean entries; each entry has five string fields
 * and one double, mp.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class StockDetailData {

    /**
     * status is plain text and is not interpreted in this class.
     */
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and the other string fields keep whatever text they were given, and are null when
         * never set.
         */
        private String id;
        private String n;
        private String p;
        private String lc;
        private String margin;
        /**
         * A double defaulting to 0.0, unlike the String mp of StockPriceData.DataBean, so code
         * moving a value between the two types must convert it.
         */
        private double mp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getLc() {
            return lc;
        }

        public void setLc(String lc) {
            this.lc = lc;
        }

        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public double getMp() {
            return mp;
        }

        public void setMp(double mp) {
            this.mp = mp;
        }
    }
}
