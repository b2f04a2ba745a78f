/*
 * Holder for a list of DataBean entries whose six fields (title, description, thumb, url, dianzan
 * and addtime) are all kept as strings.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class ReviewsData {

    /**
     * Null until setData runs, so iteration needs a null check.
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
        private String description;
        /**
         * thumb and url are carried as plain strings with no format check in this class.
         */
        private String thumb;
        private String url;
        /**
         * dianzan and addtime are strings as well, so numeric or time comparisons on them need
         * parsing into numbers or dates first.
         */
        private String dianzan;
        private String addtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDianzan() {
            return dianzan;
        }

        public void setDianzan(String dianzan) {
            this.dianzan = dianzan;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
