/*
 * Builds a Caller from client and crypto configs; every type yields a DefaultCaller wired with the
 * default request builder and response parser.
 */
package com.zennodor.platform.core.call;

import com.zennodor.platform.core.call.impl.DefaultCaller;
import com.zennodor.platform.core.call.impl.DefaultRequestBuilder;
import com.zennodor.platform.core.call.impl.DefaultResponseParser;
import com.zennodor.platform.core.net.ClientConfig;
import com.zennodor.platform.core.security.CryptoConfig;

public final class CallerFactory {
    public static Caller createCaller(Caller.CallerTypes type, ClientConfig clientConfig, CryptoConfig cryptoConfig) {
        switch (type) {
            case DEFAULT:
            // The default label shares the DEFAULT branch, so CUSTOM falls through to the same
            // construction; a null type throws at the switch.
            default:
                return new DefaultCaller(new DefaultRequestBuilder(), new DefaultResponseParser(), clientConfig, cryptoConfig);
        }
    }
}
