/*
 * Holder shaped as data, then a body list of BodyBean, where each BodyBean (title, url, pic and
 * time, all strings) becomes one HomeAdapter card. Reaching the list takes getData().getBody(),
 * and either step is null when its setter was never called.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class HomeData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BodyBean> body;

        public List<BodyBean> getBody() {
            return body;
        }

        public void setBody(List<BodyBean> body) {
            this.body = body;
        }

        public static class BodyBean {

            private String title;
            private String url;
            /**
             * Handed to Glide as the image source of the card.
             */
            private String pic;
            /**
             * Kept as text; HomeAdapter converts it with TimeUtil.stampToDate before showing it.
             */
            private String time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
