package com.u9.ueslive.net.mall.bean;

/**
 * 用户兑换数据
 */
public final class UserExchangeBean {
}
