package com.u9.ueslive.net.mall.bean;

/**
 * 商城用户资料
 */
public final class UserInfoBean {
}
