// Stand-in for com.tencent.smtt.export.external.interfaces.IX5WebChromeClient (X5 WebView)
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
