package com.u9.ueslive.net.mall.bean;

/**
 * 最新兑换数据
 */
public final class LatestExchangeBean {
}
