/*
 * Decodes a server reply held in a Response. It decrypts the data, reads error_code and error_msg
 * from the JSON, replaces the data with the output field, maps the server code to a local one, and
 * then checks the signature over the raw output text. An exception during any of this marks the
 * response NET_DATA_ERROR, and the same Response object is updated and returned.
 */
package com.u9.ueslive.platform.core.call.impl;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.call.ResponseParser;
import com.u9.ueslive.platform.core.security.CryptoConfig;
import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.security.Signature;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 响应解析器 注释见Interface
 */
public final class DefaultResponseParser implements ResponseParser {
    /**
     * 响应数据字段
     */
    private static final String PROPERTY_DATA = "output";

    /** 错误码字段 */
    private static final String PROPERTY_ERROR_CODE = "error_code";

    /** 错误信息字段 */
    private static final String PROPERTY_ERROR_MSG = "error_msg";

    /**
     * 解析请求处理
     * 1.对接受的加密数据进行解密
     * 2.对收到的解密后的数据进行签名验证
     */
    @Override
    public Response parse(Response data, CryptoPolicy cryptoPolicy,CryptoConfig
            cryptoConfig) {
        /**
         * 若原请求已经失败，则不需要在解析此约定格式的数据包
         */
        if (data.getError() == Constants.ErrorCodes.SUCCESS) {
            Response result = data;
            try {
                /**
                 * 将收到的数据封包中的数据解密
                 */
                result.setData(cryptoPolicy.decrypt(data.getData(),cryptoConfig.getCryptoKey()));
                // Because result is the same object as data, this reads the decrypted text set
                // just above, not the encrypted input.
                String json = data.getData();
                L.d(json);
                // A top-level value that is not a JSON object fails the cast and is caught below
                // as NET_DATA_ERROR.
                JSONObject responseJsonObject = (JSONObject) new JSONTokener(result.getData()).nextValue();
                // optInt gives 0 when error_code is absent or not numeric, and 0 maps to SUCCESS.
                int error_code = responseJsonObject.optInt(PROPERTY_ERROR_CODE);
                String error_msg = responseJsonObject.optString(PROPERTY_ERROR_MSG);
                if(!StringUtils.isNullOrEmpty(error_msg)){
                    result.setErrorMessage(error_msg);
                }
                /**
                 * 主要为了处理签名验证的特殊性，output中块JSONObject等
                 * 未解析情况下对output块按照[key,value]对的方式再处理
                 * 获取output字符串
                 */
                String outputValue = StringUtils.getJsonRawValue(json,PROPERTY_DATA);
                /**
                 * 将解析后的data中的数据内容output传递给响应对象
                 * 此处被替换，不在是解密后的数据，以简化处理
                 */
                result.setData(responseJsonObject.optString(PROPERTY_DATA));
                /**
                 * 服务器端错误转化成标准错误码
                 */
                result.setError(serverError2Local(error_code));
                /**
                 * 在error处理之后再处理签名验证
                 * 如何错误OUTPUT域不存在，不进行签名验证
                 */
                String signature = responseJsonObject.optString(cryptoConfig.getSignatureName());
                // If output is missing or empty, no check is made and the mapped error stands.
                // Otherwise an absent or non-matching signature replaces that error with
                // NET_VERIFY_FAILED, even when the server reported success.
                if(!StringUtils.isNullOrEmpty(outputValue)){
                    if(StringUtils.isNullOrEmpty(signature)
                            || !Signature.verify(outputValue,signature,cryptoConfig.getSignaturePrefix(), cryptoConfig.getSignatureSuffix())){
                        result.setError(Constants.ErrorCodes.NET_VERIFY_FAILED);
                        result.setErrorMessage("签名验证失败");
                    }
                }
                return result;
            } catch (Exception e) {
                L.e(e);
                result.setError(Constants.ErrorCodes.NET_DATA_ERROR);
                result.setErrorMessage(e.getMessage());
            }
        }
        // This is reached when the incoming error was not SUCCESS, which leaves the response
        // untouched, or after an exception has set NET_DATA_ERROR.
        return data;
    }

    @Override
    public Constants.ErrorCodes serverError2Local(int error) {
        // Only 0 and 4111 are recognised; any other code, for example 500 or -1, becomes FAILED.
        if (error == 0) {
            return Constants.ErrorCodes.SUCCESS;
        } else if (error == 4111) {
            return Constants.ErrorCodes.SESSION_VERIFY_FAILED;
        } else {
            return Constants.ErrorCodes.FAILED;
        }
    }
}
