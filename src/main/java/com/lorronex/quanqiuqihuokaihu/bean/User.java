/*
 * LitePal model: extending DataSupport lets each instance be saved, updated and deleted through
 * LitePal, and lets the class be queried with DataSupport's static finders. All seven profile
 * fields are strings, and App keeps the logged-in instance through setUser and getCurrentUser.
 */
package com.lorronex.quanqiuqihuokaihu.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * A local account, one row of the database per registered name.
 */
public class User extends DataSupport {

    /**
     * The unique constraint is enforced by the database table LitePal creates, not by the setter,
     * which accepts any value.
     */
    @Column(unique = true)
    private String username;
    private String password;
    private String nickname;
    private String sex;
    private String address;
    private String headpath;
    private String sign;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadpath() {
        return headpath;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
