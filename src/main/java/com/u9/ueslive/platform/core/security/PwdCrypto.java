/*
 * Appends an optional mask to the password and passes the result through the given policy.
 */
package com.u9.ueslive.platform.core.security;

/**
 * 密码加密：明文接上掩码后用指定算法加密
 */
public final class PwdCrypto {

    public static String encrypt(String password, String mask, CryptoPolicy policy, String cryptoKey) {
        // A null mask encrypts the bare password; for example password "abc" with mask "xy"
        // encrypts "abcxy". A null policy throws NullPointerException.
        return policy.encrypt(mask == null ? password : password + mask, cryptoKey);
    }

    private PwdCrypto() {
    }
}
