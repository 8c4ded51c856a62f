/*
 * Single background thread that takes tasks from TaskQueue's pendingTasks in FIFO order, waits on
 * that list's monitor while it is empty, and runs each task outside the lock.
 */
package com.syvazo.http;

class TaskWorker extends Thread {

	final TaskQueue queue;

	TaskWorker(TaskQueue queue) {
		this.queue = queue;
	}

	@Override
	public void run() {
		Task r;
		while (true) {
			synchronized (queue.pendingTasks) {
				while (queue.pendingTasks.isEmpty()) {
					try {
						// Woken by the notify in addTask, redoTask or clearTask; after clearTask
						// the list is empty, so it waits again.
						queue.pendingTasks.wait();
					} catch (InterruptedException ignored) {
					}
				}
				r = queue.pendingTasks.removeFirst();
			}
			try {
				r.run();
				try {
					Thread.sleep(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} catch (RuntimeException e) {
				// an exception thrown out of the task should not break the loop
			}
		}
	}
}
