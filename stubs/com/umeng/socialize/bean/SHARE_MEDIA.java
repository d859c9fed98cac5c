// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (UMeng share)
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
