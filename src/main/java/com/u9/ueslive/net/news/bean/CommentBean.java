/*
 * Gson model for a news comment count; count stays 0 when the key is absent.
 */
package com.u9.ueslive.net.news.bean;

import com.google.gson.annotations.Expose;

/**
 * 资讯评论数（output: {"count": n}）
 */
public final class CommentBean {

    @Expose
    private int count;

    public int getCount() {
        return count;
    }
}
