/*
 * Holder for a list of DataBean entries, each with title, picture, url, publish_time and
 * play_count strings. LiveListAdapter receives such a list and passes it to ShiBoAdapter.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class LiveData {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String picture;
        private String url;
        /**
         * Stored as the text it was given; no date parsing happens in this class.
         */
        private String publish_time;
        /**
         * A string, so any counting or sorting by it needs parsing first, and a non-numeric value
         * would make Integer.parseInt throw.
         */
        private String play_count;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getPlay_count() {
            return play_count;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }
    }
}
