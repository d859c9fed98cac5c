/*
 * Holds one outgoing request body, tagged with a process-wide sequential id.
 */
package com.zennodor.platform.core.call;

import java.util.concurrent.atomic.AtomicInteger;

public final class Packet {
    public static final String PROPERTY_ID = "pid";
    /**
     * Shared by all packets in the JVM, so ids start at 1 and rise by one per instance, even
     * across threads.
     */
    private static final AtomicInteger atomicInt = new AtomicInteger(1);
    private Integer id = Packet.atomicInt.getAndIncrement();
    private String data;

    public Packet() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return this.data;
    }

    /**
     * Renders as data:id, e.g. "abc:7".
     */
    public String toString() {
        return this.data + ":" + this.id;
    }
}
