/*
 * Process-wide queue that feeds one TaskWorker thread. pendingTasks holds tasks waiting to run,
 * and backupTasks keeps each added task until it is removed, cleared or expires. Most list access
 * synchronizes on pendingTasks, which is also the worker's wait and notify signal.
 * checkTaskIsTimeOut re-queues unacknowledged tasks up to three times and posts the ids of expired
 * tasks on EventBus.
 */
package com.syvazo.http;

import com.syvazo.model.EventListTimeOutCheck;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;

public class TaskQueue {

	final LinkedList<Task> pendingTasks = new LinkedList<Task>();
	private final TaskWorker worker;

	private static TaskQueue instance;

	private final LinkedList<Task> backupTasks = new LinkedList<Task>();

	public TaskQueue() {
		worker = new TaskWorker(this);
		worker.start();
	}

	/**
	 * Must be called before getInstance, which returns null until then; creating the queue also
	 * starts its worker thread.
	 */
	public static void init() {
		if (instance == null) {
			synchronized (TaskQueue.class) {
				if (instance == null) {
					instance = new TaskQueue();
				}
			}
		}
	}

	public static TaskQueue getInstance() {
		return instance;
	}

	public void addTask(Task r) {
		synchronized (pendingTasks) {
			pendingTasks.addLast(r);
			pendingTasks.notify();
			backupTasks.addLast(r);
		}
	}

	/**
	 * Adds to pendingTasks only, so a retry does not create a second backup entry.
	 */
	public void redoTask(Task r) {
		synchronized (pendingTasks) {
			pendingTasks.addLast(r);
			pendingTasks.notify();
		}
	}

	public void clearTask() {
		synchronized (pendingTasks) {
			pendingTasks.clear();
			pendingTasks.notify();
			backupTasks.clear();
		}
	}
	/**
	 * Removes only the first backup entry with this id; a copy still in pendingTasks will run
	 * anyway.
	 */
	public boolean removeTaskById(String taskId) {
		boolean isget = false;
		synchronized (pendingTasks) {
			for (int i = 0; i < backupTasks.size(); i++) {
				if (backupTasks.get(i).taskId.equals(taskId)) {
					backupTasks.remove(i);
					isget = true;
					break;
				}
			}
		}

		return isget;
	}

	public void setAckTaskById(String taskId) {
		synchronized (pendingTasks) {
			for (int i = 0; i < backupTasks.size(); i++) {
				if (backupTasks.get(i).taskId.equals(taskId)) {
					backupTasks.get(i).acknowledged = true;
					break;
				}
			}
		}
	}

	public void removeTaskByIndex(int index) {
		synchronized (pendingTasks) {
			backupTasks.remove(index);
		}

	}

	public int getQueueBackUpSize() {
		synchronized (pendingTasks) {
			return backupTasks.size();
		}

	}

	public LinkedList<Task> getQueueBackUp() {
		synchronized (pendingTasks) {
			return backupTasks;
		}
	}

	public void checkTaskIsTimeOut() {
		if (backupTasks.size() <=0){
			return;
		}
		synchronized (pendingTasks) {
			ArrayList<String> taskIdlist = new ArrayList<>();
			long now = System.currentTimeMillis();
			if (UserManager.getInstance().getMultiDataEntry() == null) {
				return;

			}
			int exitdelay = UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getExitdelay();
			int i = 0;
			while (i < backupTasks.size()) {
				// Elapsed whole seconds since the first run; a startTime of 0 means the task has
				// not run yet, and the startTime > 0 checks skip such entries.
				long difference = (now  - backupTasks.get(i).startTime) / 1000;
				// type is only set once the task has run
				if (exitdelay > 0 && ("TASK_ARM".equals(backupTasks.get(i).type)
						|| "TASK_HOMEARM".equals(backupTasks.get(i).type))) {

					// Arm tasks expire after exitdelay plus 20 seconds: with exitdelay 30, the
					// task is removed and its id reported once 50 seconds have passed.
					if (backupTasks.get(i).startTime > 0 && ((now - backupTasks.get(i).startTime) / 1000 >= exitdelay + 20)) {
						taskIdlist.add(backupTasks.get(i).taskId);
						backupTasks.remove(i);
						// Steps back so the i++ below lands on the element that shifted into this
						// slot.
						i--;
					}else if (backupTasks.get(i).startTime > 0 && !backupTasks.get(i).acknowledged && difference > 0 && difference % 5 == 0 && backupTasks.get(i).retryCount < 3) {//arm need check 3 times
						backupTasks.get(i).retryCount++;
						redoTask(backupTasks.get(i));
					}
				}else {
					// Other tasks, and arm tasks when exitdelay is 0 or less, expire after 20
					// seconds.
					if (backupTasks.get(i).startTime > 0 && ((now - backupTasks.get(i).startTime) / 1000) >= 20) {
						taskIdlist.add(backupTasks.get(i).taskId);
						backupTasks.remove(i);
						i--;
					}   else if (backupTasks.get(i).startTime > 0 && !backupTasks.get(i).acknowledged && difference > 0 && difference % 5 == 0 && backupTasks.get(i).retryCount < 3) {
						backupTasks.get(i).retryCount++;
						redoTask(backupTasks.get(i));
					}
				}

				i++;


			}
			if (taskIdlist.size() > 0) {
				EventListTimeOutCheck eventListTimeOutCheck = new EventListTimeOutCheck(taskIdlist);
				EventBus.getDefault().post(eventListTimeOutCheck);
			}
		}

	}
}
