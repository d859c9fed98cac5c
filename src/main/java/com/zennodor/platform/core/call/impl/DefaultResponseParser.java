/*
 * Turns a raw reply held in a Response into its final state: it decrypts the body, reads
 * error_code, error_msg and output from the JSON, maps the server code to a local ErrorCodes
 * value, and checks the signature over the raw output text. Only responses already marked SUCCESS
 * are touched; all others are returned unchanged. Any exception while decrypting or parsing turns
 * the response into NET_DATA_ERROR, with the exception message.
 */
package com.zennodor.platform.core.call.impl;

import com.zennodor.platform.Constants;
import com.zennodor.platform.core.call.Response;
import com.zennodor.platform.core.call.ResponseParser;
import com.zennodor.platform.core.security.CryptoConfig;
import com.zennodor.platform.core.security.CryptoPolicy;
import com.zennodor.platform.core.security.Signature;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.core.util.StringUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

public final class DefaultResponseParser implements ResponseParser {
    private static final String PROPERTY_ERROR_CODE = "error_code";
    private static final String PROPERTY_ERROR_MSG = "error_msg";
    private static final String PROPERTY_DATA = "output";

    public DefaultResponseParser() {
    }

    public Response parse(Response response, CryptoPolicy cryptoPolicy, CryptoConfig config) {
        // Non-success responses skip decryption and keep the error and message they already carry.
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            try {
                //解密response.data
                response.setData(cryptoPolicy.decrypt(response.getData(), config.getCryptoKey()));
                //打印解密后的数据
                String cryptedData = response.getData();
                L.d(cryptedData);
                // nextValue() must yield a JSON object; an array or a scalar makes the cast throw,
                // which ends in the catch as NET_DATA_ERROR.
                JSONObject cryptedObject = (JSONObject)(new JSONTokener(response.getData())).nextValue();
                // optInt gives 0 when error_code is missing, and serverError2Local maps 0 to
                // SUCCESS.
                int errorCode = cryptedObject.optInt("error_code");
                String errorMessage = cryptedObject.optString("error_msg");
                // An empty error_msg leaves any earlier message in place.
                if (!StringUtils.isNullOrEmpty(errorMessage)) {
                    response.setErrorMessage(errorMessage);
                }

                // Output is taken as raw text from the decrypted string, not from the parsed
                // object, so the signature is checked against the characters the server sent.
                String plainData = StringUtils.getJsonRawValue(cryptedData, "output");
                response.setData(cryptedObject.optString("output"));
                // Replaces the incoming SUCCESS with the server's own status.
                response.setError(serverError2Local(errorCode));
                String signature = cryptedObject.optString(config.getSignatureName());
                // A non-empty output needs a non-empty signature that verifies; when output is
                // empty, no signature is required and the mapped server code stands.
                if (!StringUtils.isNullOrEmpty(plainData) && (StringUtils.isNullOrEmpty(signature) || !Signature.verify(plainData, signature, config.getSignaturePrefix(), config.getSignatureSuffix()))) {
                    response.setError(Constants.ErrorCodes.NET_VERIFY_FAILED);
                    response.setErrorMessage("签名验证失败");
                }
            } catch (Exception e) {
                L.e(e);
                response.setError(Constants.ErrorCodes.NET_DATA_ERROR);
                response.setErrorMessage(e.getMessage());
            }
        }

        return response;
    }

    /**
     * 0 gives SUCCESS and 4111 gives SESSION_VERIFY_FAILED; any other value, say 500, gives
     * FAILED.
     */
    public Constants.ErrorCodes serverError2Local(int serverCode) {
        Constants.ErrorCodes errorCode;
        switch(serverCode) {
            case 0:
                errorCode = Constants.ErrorCodes.SUCCESS;
                break;
            case 4111:
                errorCode = Constants.ErrorCodes.SESSION_VERIFY_FAILED;
                break;
            default:
                errorCode = Constants.ErrorCodes.FAILED;
        }

        return errorCode;
    }
}
