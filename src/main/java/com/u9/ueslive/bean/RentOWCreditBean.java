/*
 * count is a primitive int that defaults to 0 when absent, while credit is a string that stays
 * null.
 */
package com.u9.ueslive.bean;

public class RentOWCreditBean {
    private int count;
    private String credit;

    public int getCount() {
        return count;
    }

    public String getCredit() {
        return credit;
    }
}
