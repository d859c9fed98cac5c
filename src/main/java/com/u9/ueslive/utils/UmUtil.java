/*
 * Takes a context and an activity when built and exposes a no-argument initUm call.
 */
package com.u9.ueslive.utils;

import android.app.Activity;
import android.content.Context;

public class UmUtil {

    public UmUtil(Context mContext, Activity mActivity) {
    }

    public void initUm() {
    }

}
