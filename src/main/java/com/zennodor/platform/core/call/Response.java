/*
 * Carries one call's outcome: an error code, an optional message, a data string and the Packet
 * that was sent.
 */
package com.zennodor.platform.core.call;

import com.zennodor.platform.Constants;

public final class Response {
    /**
     * DefaultResponseParser only decrypts and parses when this is SUCCESS, and then overwrites it
     * with the mapped server code.
     */
    private Constants.ErrorCodes error;
    private String errorMessage;
    /**
     * Holds the raw encrypted reply before parsing and the decrypted output field afterwards.
     */
    private String data;
    private Packet requestPacket;

    public Response(Packet requestPacket) {
        this.requestPacket = requestPacket;
    }

    public Constants.ErrorCodes getError() {
        return this.error;
    }

    public void setError(Constants.ErrorCodes error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Packet getRequestPacket() {
        return this.requestPacket;
    }

    public void setRequestPacket(Packet requestPacket) {
        this.requestPacket = requestPacket;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
