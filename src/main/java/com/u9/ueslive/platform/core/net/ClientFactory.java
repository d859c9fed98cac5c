/*
 * Static factory: each createClient call returns a new Client of the requested type, and the class
 * itself is never instantiated.
 */
package com.u9.ueslive.platform.core.net;

/**
 * 客户端工厂
 */
public final class ClientFactory {

    public static Client createClient(Client.ClientTypes type) {
        return new Client(type);
    }

    private ClientFactory() {
    }
}
