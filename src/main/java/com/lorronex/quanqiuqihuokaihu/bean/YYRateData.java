/*
 * Holds one rate-list response: a Count string plus a list of ListBean rows. Each row carries a
 * country, a column label, the current and previous values, a change and two dates, all as text.
 * Nothing here parses or checks values, so callers must convert numbers and dates themselves and
 * must handle null for any field that was never set.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import java.util.List;

public class YYRateData {

    /**
     * Count is kept as a String, not a number, and nothing here ties it to list.size(), so the two
     * can disagree.
     */
    private String Count;
    private List<ListBean> list;

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Rows are a static nested class, so they can be created without an outer YYRateData instance.
     */
    public static class ListBean {

        private String Country;
        private String ColumnName;
        private String Value;
        private String DataValuePre;
        private String Change;
        private String NowDate;
        private String NextDate;

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getColumnName() {
            return ColumnName;
        }

        public void setColumnName(String ColumnName) {
            this.ColumnName = ColumnName;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getDataValuePre() {
            return DataValuePre;
        }

        public void setDataValuePre(String DataValuePre) {
            this.DataValuePre = DataValuePre;
        }

        public String getChange() {
            return Change;
        }

        public void setChange(String Change) {
            this.Change = Change;
        }

        public String getNowDate() {
            return NowDate;
        }

        public void setNowDate(String NowDate) {
            this.NowDate = NowDate;
        }

        public String getNextDate() {
            return NextDate;
        }

        public void setNextDate(String NextDate) {
            this.NextDate = NextDate;
        }
    }
}
