/*
 * Maps a crypto type, given as an enum or as its ordinal, to a CryptoPolicy instance, with a new
 * object on each call. NONE and any other unmatched type get a pass-through policy that returns
 * content unchanged.
 */
package com.u9.ueslive.platform.core.security;

import com.u9.ueslive.platform.core.security.impl.Base64CryptoPolicy;
import com.u9.ueslive.platform.core.security.impl.DesCryptoPolicy;
import com.u9.ueslive.platform.core.security.impl.Md5CryptoPolicy;

/**
 * 加密算法工厂
 */
public final class CryptoFactory {

    public static CryptoPolicy createCryptoPolicy(int type) {
        // The int is taken as an enum ordinal: 0 NONE, 1 BASE64, 2 DES, 3 MD5. A negative or
        // too-large value throws ArrayIndexOutOfBoundsException, and reordering CryptoTypes
        // silently changes this mapping.
        return createCryptoPolicy(CryptoPolicy.CryptoTypes.values()[type]);
    }

    public static CryptoPolicy createCryptoPolicy(CryptoPolicy.CryptoTypes type) {
        // A null type throws NullPointerException here, as a Java switch on an enum does.
        switch (type) {
            case BASE64:
                return new Base64CryptoPolicy();
            case DES:
                return new DesCryptoPolicy();
            case MD5:
                return new Md5CryptoPolicy();
            // Reached for NONE; the anonymous policy ignores the key and returns content as is in
            // both directions.
            default:
                return new CryptoPolicy() { // 不加密，原样传输
                    public String encrypt(String content, String securityKey) {
                        return content;
                    }

                    public String decrypt(String content, String securityKey) {
                        return content;
                    }

                    public CryptoTypes getType() {
                        return CryptoTypes.NONE;
                    }
                };
        }
    }

    private CryptoFactory() {
    }
}
