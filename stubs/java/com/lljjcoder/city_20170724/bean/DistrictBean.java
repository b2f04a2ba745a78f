// Stand-in for the city picker (com.lljjcoder.city_20170724), which no registry here serves: a picked
// district.
package com.lljjcoder.city_20170724.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
