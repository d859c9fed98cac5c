/*
 * Points the inherited web screen at the mall page, or at jumpUrl when the jump extra equals
 * "jump".
 */
package com.u9.ueslive.activity;

import com.u9.ueslive.config.Contants;

/**
 * 积分商城（网页）；"jump" 时打开 "jumpUrl" 商品页
 */
public class MallActivity extends WebActivity {

    @Override
    protected String url() {
        // Any other or missing jump value falls back to MALL_URL; a missing jumpUrl returns null.
        if ("jump".equals(getIntent().getStringExtra("jump"))) {
            return getIntent().getStringExtra("jumpUrl");
        }
        return Contants.MALL_URL;
    }
}
