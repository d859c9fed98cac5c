package com.u9.ueslive.platform.core.util;

/**
 * 图片选取（结果经PickPictureListener回调）
 */
public class PicturePicker {
}
