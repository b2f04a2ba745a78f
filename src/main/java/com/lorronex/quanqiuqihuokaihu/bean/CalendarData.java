/*
 * Plain holder for a list of calendar entries, each with seven string fields and an int
 * importance. CalendarDetailAdapter displays each entry's time, country, title, importance,
 * previous, forecast and actual.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class CalendarData {

    /**
     * Stays null until setData is called; CalendarDetailAdapter treats a null list as zero rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String time;
        private String country;
        private String title;
        /**
         * Previous, forecast and actual are kept as text and shown verbatim, so blanks or units
         * pass through without any parsing.
         */
        private String previous;
        private String forecast;
        private String actual;
        private String url;
        /**
         * An int that defaults to 0 when never set and is shown as a plain number after its label.
         */
        private int importance;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrevious() {
            return previous;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public String getForecast() {
            return forecast;
        }

        public void setForecast(String forecast) {
            this.forecast = forecast;
        }

        public String getActual() {
            return actual;
        }

        public void setActual(String actual) {
            this.actual = actual;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getImportance() {
            return importance;
        }

        public void setImportance(int importance) {
            this.importance = importance;
        }
    }
}
