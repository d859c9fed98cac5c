/*
 * Holds one outgoing request: an integer id that is unique within the process, and the encoded
 * payload string set after construction.
 */
package com.u9.ueslive.platform.core.call;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据封包定义，在此可定义扩充数据包格式
 */
public final class Packet {
	/**
	 * id
	 */
	public static final String PROPERTY_ID = "pid";
	/** id产生器 */
	private static final AtomicInteger atomicInt = new AtomicInteger(1);
	/** 数据包id */
	private Integer id;
	/** 数据包数据 */
	private String data;
	
	/** 构造函数 */
	public Packet() {
		super();
		// Ids come from one static counter shared by all packets, so the first packet gets 1 and
		// the next gets 2, even when packets are built on different threads.
		this.id = atomicInt.getAndIncrement();
	}
	
	/**
	 * 获取ID
	 * @return
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 获取数据包原始数据
	 * @return
	 */
	public String getData() {
		return data;
	}
	
	/**
	 * 获取id和数据的字符串表达
	 */
	@Override
	public String toString() {
		return data+":"+id;
	}
	/**
	 * 设置数据包的数据内容
	 * @param data
	 */
	public void setData(String data) {
		this.data = data;
	}
}
