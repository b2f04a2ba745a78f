// Stand-in for the city picker (com.lljjcoder.city_20170724), which no registry here serves: a picked
// province.
package com.lljjcoder.city_20170724.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
