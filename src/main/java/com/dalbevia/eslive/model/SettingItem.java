/*
 * Holds the three resource ids for one settings row (title, description, right-hand image) and
 * never changes them after construction.
 */
package com.dalbevia.eslive.model;

/**
 * 设置列表的一行：标题、描述(0 = 无)、右侧图标，均为资源id
 */
public class SettingItem {
    private int titleSrc;
    private int descSrc;
    private int imgSrc;

    public SettingItem(int titleSrc, int descSrc, int imgSrc) {
        this.titleSrc = titleSrc;
        this.descSrc = descSrc;
        this.imgSrc = imgSrc;
    }

    public int getTitleSrc() {
        return titleSrc;
    }

    public int getDescSrc() {
        return descSrc;
    }

    public int getImgSrc() {
        return imgSrc;
    }
}
