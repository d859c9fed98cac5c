// Stand-in for com.sohu.cyan.android.sdk.api.CallBack (Changyan)
package com.sohu.cyan.android.sdk.api;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CallBack {
    void success();

    void error(CyanException e);
}
