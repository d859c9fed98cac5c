/*
 * Callback for picture picking that receives the bitmap, an error message, or a cancel.
 */
package com.zennodor.platform.core.listener;

import android.graphics.Bitmap;

/**
 * 选择图片后处理结果回调
 */
public interface PickPictureListener {
    void onComplete(Bitmap picture);

    void onError(String errMsg);

    void onCancel();
}
