/*
 * Callback that receives a picked Bitmap, an error message, or notice that the pick was cancelled.
 */
package com.u9.ueslive.platform.core.listener;

import android.graphics.Bitmap;

/**
 * 选取图片事件监听。
 */
public interface PickPictureListener {
    void onComplete(Bitmap bitmap);

    void onError(String error);

    void onCancel();
}
