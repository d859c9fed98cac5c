/*
 * Contract for a reversible or one-way string transform keyed by a secret, tagged with its
 * CryptoTypes value.
 */
package com.u9.ueslive.platform.core.security;

/**
 * 加密算法
 */
public interface CryptoPolicy {
    /**
     * Declaration order matters: CryptoFactory's int overload picks a constant by its ordinal.
     */
    enum CryptoTypes {
        NONE, BASE64, DES, MD5
    }

    String encrypt(String content, String securityKey);

    String decrypt(String content, String securityKey);

    CryptoTypes getType();
}
