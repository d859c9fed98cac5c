/*
 * Encodes content to Base64 text and decodes it back using Android's Base64 with the DEFAULT flag;
 * the security key is ignored in both directions.
 */
package com.u9.ueslive.platform.core.security.impl;

import android.util.Base64;

import com.u9.ueslive.platform.core.security.CryptoPolicy;

/**
 * 利用Base64进行内容加密解密
 */
public class Base64CryptoPolicy implements CryptoPolicy {

	@Override
	public String encrypt(String content, String securityKey) {
		// DEFAULT wraps the output with line breaks, and decode accepts them.
		return Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
	}

	@Override
	public String decrypt(String content, String securityKey) {
		return new String(Base64.decode(content.getBytes(), Base64.DEFAULT));
	}

	@Override
	public CryptoTypes getType() {
		return CryptoTypes.BASE64;
	}

}
