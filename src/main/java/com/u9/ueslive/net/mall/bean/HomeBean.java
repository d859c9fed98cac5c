package com.u9.ueslive.net.mall.bean;

/**
 * 商城的首页信息
 */
public final class HomeBean {
}
