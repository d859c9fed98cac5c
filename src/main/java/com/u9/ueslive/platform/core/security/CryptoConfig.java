/*
 * Holds the settings for message encryption and signing: which CryptoPolicy type to use and its
 * key, plus the signature parameter name and the prefix and suffix strings. Everything is fixed at
 * construction except the change listener, which can be attached later.
 */
package com.u9.ueslive.platform.core.security;

import com.u9.ueslive.platform.core.listener.CryptoConfigChangedListener;

/**
 * 通讯加密与签名配置
 */
public final class CryptoConfig {
    private final CryptoPolicy.CryptoTypes cryptoType;
    private final String cryptoKey;
    /**
     * Name of the request parameter that carries the signature, of the kind Signature.sign removes
     * before hashing.
     */
    private final String signatureName;
    private final String signaturePrefix;
    private final String signatureSuffix;
    /**
     * The only non-final field, so it can be attached or replaced after the config is built.
     */
    private CryptoConfigChangedListener changedListener;

    public CryptoConfig(CryptoPolicy.CryptoTypes cryptoType, String cryptoKey, String signatureName,
                        String signaturePrefix, String signatureSuffix) {
        this.cryptoType = cryptoType;
        this.cryptoKey = cryptoKey;
        this.signatureName = signatureName;
        this.signaturePrefix = signaturePrefix;
        this.signatureSuffix = signatureSuffix;
    }

    public CryptoPolicy.CryptoTypes getCryptoType() {
        return cryptoType;
    }

    public String getCryptoKey() {
        return cryptoKey;
    }

    public String getSignatureName() {
        return signatureName;
    }

    public String getSignaturePrefix() {
        return signaturePrefix;
    }

    public String getSignatureSuffix() {
        return signatureSuffix;
    }

    public void setChangedListener(CryptoConfigChangedListener changedListener) {
        this.changedListener = changedListener;
    }
}
