/*
 * Signs and encrypts request parameters into a Packet and joins server URL parts; the caller
 * supplies the crypto policy and config.
 */
package com.zennodor.platform.core.call.impl;

import com.zennodor.platform.core.call.Packet;
import com.zennodor.platform.core.call.RequestBuilder;
import com.zennodor.platform.core.security.CryptoConfig;
import com.zennodor.platform.core.security.CryptoPolicy;
import com.zennodor.platform.core.security.Signature;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.core.util.StringUtils;

import java.util.Map;

public final class DefaultRequestBuilder implements RequestBuilder {
    public DefaultRequestBuilder() {
    }

    public Packet buildPacket(Map<String, String> data, CryptoPolicy cryptoPolicy, CryptoConfig config) {
        L.d("DefaultRequestBuilder.buildPacket()");
        Packet request = new Packet();
        // Mutates the caller's map, so it must be mutable; the pid is added before signing, so the
        // packet id is covered by the signature.
        data.put("pid", String.valueOf(request.getId()));
        String signature = Signature.sign(data, config.getSignatureName(), config.getSignaturePrefix(), config.getSignatureSuffix());
        // The signature is added after it is computed, so it does not sign itself; the whole map,
        // signature included, is then encrypted.
        data.put(config.getSignatureName(), signature);
        L.d("signature=%s", new Object[]{signature});
        L.d("request=%s", new Object[]{StringUtils.createLinkString(data, false, false)});
        request.setData(cryptoPolicy.encrypt(StringUtils.createLinkString(data, false, false), config.getCryptoKey()));
        return request;
    }

    public String buildUri(String api, String serverUrl, String serverApiSuffix) {
        L.d("DefaultRequestBuilder.buildUri(%s,%s,%s)", api, serverUrl, serverApiSuffix);
        // Plain concatenation with no separator handling: server "S/", api "login" and suffix
        // ".do" give "S/login.do".
        return serverUrl + api + serverApiSuffix;
    }
}
