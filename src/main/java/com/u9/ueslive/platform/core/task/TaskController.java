/*
 * Singleton that runs tasks on a cached thread pool of named, non-daemon threads. It tracks the
 * current Caller through onCallerChanged and attaches it to service tasks in the one-argument
 * submitService. The two-argument form uses the given Caller instead. Plain Runnables go straight
 * to the executor.
 */
package com.u9.ueslive.platform.core.task;

import com.u9.ueslive.platform.core.call.Caller;
import com.u9.ueslive.platform.core.listener.CallerChangedListener;
import com.u9.ueslive.platform.core.util.L;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务控制器类
 * 
 * 主要负责任务的分配、调用
 */
public class TaskController implements CallerChangedListener {
	/** 线程池名称前缀 */
	private static final String POOL_PREFIX = "ry-pool-";
	
	private Caller caller;
	/** 任务执行者 */
	private Executor taskExecutor;
	
	private static TaskController singletonInstance;
	public static TaskController getInstance() {
		if (singletonInstance == null) {
			synchronized (TaskController.class) {
				if (singletonInstance == null) {
					singletonInstance = new TaskController();
					singletonInstance.init();
				}
			}
		}
		return singletonInstance;
	}

	private TaskController() {
		// 单例类，只有一个构造函数
	}
	private void init(){
		// A cached pool creates threads on demand and reuses idle ones, so concurrent tasks are
		// not queued behind each other.
		taskExecutor = Executors.newCachedThreadPool(createThreadFactory(Thread.NORM_PRIORITY, POOL_PREFIX));
	}
	
	public void submitService(ServiceTaskBase assignor){
		L.d("TaskController.submit");
		// Uses the Caller last reported to onCallerChanged, which is null until a change is
		// reported.
		assignor.setCaller(caller);
		submit(assignor);
	}
	
	public void submitService(ServiceTaskBase assignor, Caller caller){
		L.d("TaskController.submit");
		assignor.setCaller(caller);
		submit(assignor);
	}
	
	public void submit(Runnable task){
		L.d("TaskController.submit");
		taskExecutor.execute(task);       
	}
	
	/**
	 * Creates a new default ThreadFactory
	 */
	private static ThreadFactory createThreadFactory(int priority, String prefix) {
		return new DefaultThreadFactory(priority, prefix);
	}

	/**
	 * A {@link ThreadFactory} implementation which create Thread by its
	 * {@linkplain #DefaultThreadFactory(int, String) priority} and
	 * {@linkplain #DefaultThreadFactory(int, String) prefix} at creation time
	 */
	private static class DefaultThreadFactory implements ThreadFactory {
		/**
		 * Static, so each factory gets its own pool number: the first names its threads
		 * ry-pool-1-thread-, the next ry-pool-2-thread-.
		 */
		private static final AtomicInteger poolNumber = new AtomicInteger(1);
		private final ThreadGroup group;
		private final AtomicInteger threadNumber = new AtomicInteger(1);
		private final String namePrefix;
		private final int threadPriority;

		DefaultThreadFactory(int threadPriority, String namePrefix) {
			this.threadPriority = threadPriority;
			group = Thread.currentThread().getThreadGroup();
			this.namePrefix = namePrefix + poolNumber.getAndIncrement()
					+ "-thread-";
		}

		public Thread newThread(Runnable r) {
			Thread t = new Thread(group, r,
					namePrefix + threadNumber.getAndIncrement(), 0);
			// A new thread inherits daemon status from its creator, so this forces it back to
			// non-daemon.
			if (t.isDaemon())
				t.setDaemon(false);
			t.setPriority(threadPriority);
			return t;
		}
	}

	@Override
	public void onCallerChanged(Caller caller) {
		if( this.caller != caller ){
			this.caller = caller;
		}
	}

}
