package com.u9.ueslive.net.mall.bean;

/**
 * 兑换记录
 */
public final class MyExchangeBean {
}
