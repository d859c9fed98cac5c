/*
 * Contract for sending a key-value map to a named API and getting a Response back, plus building
 * the outgoing Packet.
 */
package com.zennodor.platform.core.call;

import java.util.Map;

public interface Caller {
    public static enum CallerTypes {
        DEFAULT,
        CUSTOM
    }

    CallerTypes getType();

    Response call(Map<String, String> data, String api);

    Response call(Map<String, String> data, String api, String method);

    Packet getPacket(Map<String, String> data);
}
