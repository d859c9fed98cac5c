/*
 * Fixed page addresses kept as constants so every caller opens the same pages.
 */
package com.dalbevia.eslive.util;

public class CommonUris {
    // 功能介绍
    public static final String FUNC_PAGE = "http://m.esports.example/about/function.html";
    // 帮助与反馈
    public static final String HELP_FEEDBACK_PAGE = "http://m.esports.example/about/feedback.html";
}
