/*
 * Contract for decrypting and checking a raw Response in place, and for mapping server error codes
 * to local ones.
 */
package com.zennodor.platform.core.call;

import com.zennodor.platform.Constants;
import com.zennodor.platform.core.security.CryptoConfig;
import com.zennodor.platform.core.security.CryptoPolicy;

public interface ResponseParser {
    Response parse(Response response, CryptoPolicy cryptoPolicy, CryptoConfig config);

    Constants.ErrorCodes serverError2Local(int serverError);
}
