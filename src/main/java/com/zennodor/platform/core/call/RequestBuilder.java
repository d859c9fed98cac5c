/*
 * Contract for turning request parameters into a signed, encrypted Packet and for assembling the
 * endpoint URI from server parts.
 */
package com.zennodor.platform.core.call;

import com.zennodor.platform.core.security.CryptoConfig;
import com.zennodor.platform.core.security.CryptoPolicy;

import java.util.Map;

public interface RequestBuilder {
    Packet buildPacket(Map<String, String> data, CryptoPolicy cryptoPolicy, CryptoConfig config);

    String buildUri(String api, String serverUrl, String serverApiSuffix);
}
