/*
 * Three-level tree of named groups: each DataBean holds ItemsBeanX children, and each of those
 * holds ItemsBean leaves carrying a name and a web_url. Every level below the root implements
 * Serializable, but EconomicData itself does not. Only a DataBean subtree can therefore travel as
 * a Serializable value, for example in an Intent extra.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.io.Serializable;
import java.util.List;

public class EconomicData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        /**
         * Serialization succeeds only if the list object itself is serializable, as ArrayList is;
         * the List interface alone does not guarantee it.
         */
        private List<ItemsBeanX> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ItemsBeanX> getItems() {
            return items;
        }

        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        public static class ItemsBeanX implements Serializable {

            private String name;
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean implements Serializable {

                private String name;
                /**
                 * Only the leaves carry a link; the two upper levels have names alone.
                 */
                private String web_url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getWeb_url() {
                    return web_url;
                }

                public void setWeb_url(String web_url) {
                    this.web_url = web_url;
                }
            }
        }
    }
}
