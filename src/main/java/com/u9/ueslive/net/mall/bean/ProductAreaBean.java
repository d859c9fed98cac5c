package com.u9.ueslive.net.mall.bean;

/**
 * 区域商品列表
 */
public final class ProductAreaBean {
}
