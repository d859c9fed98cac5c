/*
 * Produces an MD5 digest of content through StringUtils.md5Summary and ignores the key; decrypt
 * returns content unchanged because a digest cannot be reversed.
 */
package com.u9.ueslive.platform.core.security.impl;

import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.util.StringUtils;

/**
 * 利用MD5原理，根据明文得到一段摘要，而摘要不能反推出原文
 */
public class Md5CryptoPolicy implements CryptoPolicy {

	@Override
	public String encrypt(String content, String securityKey) {
		// The key plays no part in the digest.
		return StringUtils.md5Summary(content);
	}

	@Override
	public CryptoTypes getType() {
		return CryptoTypes.MD5;
	}

	@Override
	public String decrypt(String content, String securityKey) {
		// MD5专门用于将明文取摘要（而且不可能根据摘要还原明文），因此也不存在解密的概念
		// 这里在解密的时候直接返回传入的内容，以简化调用逻辑
		return content;
	}

}
