/*
 * Immutable holder for how passwords are encrypted: a crypto type number, a mask joined to the
 * password before encryption, and a key. All three are set once in the constructor and only read
 * after that.
 */
package com.u9.ueslive.platform.core.security;

/**
 * 密码加密配置
 */
public final class PwdCryptoConfig {
    private final int cryptoType;
    private final String passwordMask;
    private final String cryptoKey;

    /**
     * @param cryptoType CryptoPolicy.CryptoTypes的序号
     * @param passwordMask 接在密码后参与加密的掩码
     */
    public PwdCryptoConfig(int cryptoType, String passwordMask, String cryptoKey) {
        this.cryptoType = cryptoType;
        this.passwordMask = passwordMask;
        this.cryptoKey = cryptoKey;
    }

    public int getCryptoType() {
        return cryptoType;
    }

    public String getPasswordMask() {
        return passwordMask;
    }

    public String getCryptoKey() {
        return cryptoKey;
    }
}
