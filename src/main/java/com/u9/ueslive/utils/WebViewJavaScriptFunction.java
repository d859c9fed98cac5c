/*
 * Single-method callback that receives one tag string.
 */
package com.u9.ueslive.utils;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
