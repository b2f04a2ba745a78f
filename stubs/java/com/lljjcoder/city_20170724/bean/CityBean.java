// Stand-in for the city picker (com.lljjcoder.city_20170724), which no registry here serves: a picked
// city.
package com.lljjcoder.city_20170724.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
