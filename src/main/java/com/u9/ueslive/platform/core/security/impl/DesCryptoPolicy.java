/*
 * Encrypts content with DES under a key given as a hex string and returns the ciphertext as hex;
 * decrypt turns such hex back into text. Each call rebuilds the key through generateKey. On any
 * exception both directions log it and return the input unchanged.
 */
package com.u9.ueslive.platform.core.security.impl;

import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 利用DES算法，根据十六进制密钥对内容进行加密解密
 */
public class DesCryptoPolicy implements CryptoPolicy {
	private static final String CIPHER_ALGORITHM = "DES"; 
	
	private SecretKey generateKey(String securityKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
		// DESKeySpec uses the first 8 bytes of this array and rejects a shorter one, so the hex
		// key must yield at least 8 bytes.
		byte[] keyArray = StringUtils.hexString2Bytes(securityKey);
		DESKeySpec desKeySpec = new DESKeySpec(keyArray);// 创建密钥材料

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(CIPHER_ALGORITHM);// 获取支持Java DES加密的密钥工厂
		return keyFactory.generateSecret(desKeySpec);// 生成密钥
	}
	
	@Override
	public String encrypt(String content, String securityKey) {
		try {
			// 生成密钥
			SecretKey key = generateKey(securityKey);
			SecureRandom random = new SecureRandom();
			
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, key, random);
			
			byte[] contentBytes = content.getBytes();
			byte[] desResult = cipher.doFinal(contentBytes);
			
			// Hex encoding keeps the binary ciphertext printable, and decrypt expects exactly this
			// form.
			return StringUtils.bytes2HexString(desResult);
			
		} catch (Exception e) {
			L.e(e);
		}
		return content;
	}

	@Override
	public String decrypt(String content, String securityKey) {
		try {
			// 生成密钥
			SecretKey key = generateKey(securityKey);
			
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, key);
			
			// Content is hex ciphertext as produced by encrypt, and the plaintext bytes are read
			// back as UTF-8.
			return new String(cipher.doFinal(StringUtils.hexString2Bytes(content)), "UTF-8");
		} catch (Exception e) {
			L.e(e);
		}
		return content;
	}

	@Override
	public CryptoTypes getType() {
		return CryptoTypes.DES;
	}

}
