/*
 * Unit of work run by TaskWorker; TaskQueue's timeout check reads these fields.
 */
package com.syvazo.http;

public abstract class Task {
	public String taskId;
	public boolean acknowledged;
	public long startTime = 0;
	public int retryCount;
	public String type;
	abstract void run();
}
