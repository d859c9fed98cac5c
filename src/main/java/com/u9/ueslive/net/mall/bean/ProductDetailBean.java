package com.u9.ueslive.net.mall.bean;

/**
 * 商品详情数据
 */
public final class ProductDetailBean {
}
