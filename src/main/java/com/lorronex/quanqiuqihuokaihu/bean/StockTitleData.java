/*
 * Holder for a list of DataBean pairs, each holding a boursecode and a boursename string; both
 * fields remain null until their setters run.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class StockTitleData {

    /**
     * Null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String boursecode;
        private String boursename;

        public String getBoursecode() {
            return boursecode;
        }

        public void setBoursecode(String boursecode) {
            this.boursecode = boursecode;
        }

        public String getBoursename() {
            return boursename;
        }

        public void setBoursename(String boursename) {
            this.boursename = boursename;
        }
    }
}
