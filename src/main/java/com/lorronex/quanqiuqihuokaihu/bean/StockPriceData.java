/*
 * Holder for a status string and a single DataBean, not a list, whose nine fields (p, margin, mp,
 * t, o, b, s, h and l) are all strings.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

public class StockPriceData {

    private String status;
    /**
     * One object rather than the list used by StockDetailData, so getData returns either that
     * object or null when it was never set.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every field here is text, so arithmetic needs parsing first; for example,
         * Double.parseDouble on p throws NumberFormatException for blank or non-numeric text.
         */
        private String p;
        private String margin;
        /**
         * mp is a String here but a double in StockDetailData.DataBean.
         */
        private String mp;
        private String t;
        private String o;
        private String b;
        private String s;
        private String h;
        private String l;

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public String getMp() {
            return mp;
        }

        public void setMp(String mp) {
            this.mp = mp;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getO() {
            return o;
        }

        public void setO(String o) {
            this.o = o;
        }

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }
    }
}
