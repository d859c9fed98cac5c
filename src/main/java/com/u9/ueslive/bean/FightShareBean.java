/*
 * Bundles a text, one SaishiDetailBean match and a list of SaishiNewBean.SaishiData. Unlike the
 * fight preview beans, it is not Serializable.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class FightShareBean {
    private String txt;
    private SaishiDetailBean match;
    private List<SaishiNewBean.SaishiData> list;

    public String getTxt() {
        return txt;
    }

    public SaishiDetailBean getMatch() {
        return match;
    }

    public List<SaishiNewBean.SaishiData> getList() {
        return list;
    }
}
