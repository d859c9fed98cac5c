/*
 * Opens the record upload web form by giving WebActivity a fixed URL.
 */
package com.u9.ueslive.activity;

import com.u9.ueslive.config.Contants;

/**
 * 上传LOL战绩（网页表单）
 */
public class UploadLolRecordActivity extends WebActivity {

    @Override
    protected String url() {
        return Contants.UPLOAD_LOL_RECORD;
    }
}
