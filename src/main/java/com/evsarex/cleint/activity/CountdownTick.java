/*
 * Runs one countdown step and sets the activity's timerStarted flag once the static start time is
 * 30000 ms away or closer.
 */
package com.evsarex.cleint.activity;

class CountdownTick implements Runnable {
	final CountdownTask task;

	CountdownTick(CountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.updateCountdown();
		// Decremented after updateCountdown, so that call sees the old value: for example it runs
		// with 5000, and the field then becomes 4000.
		task.activity.remainingMillis -= 1000;
		// 距开始不足30s时置位一次，之后不再重复
		if (!task.activity.timerStarted && ActivityDetailActivity.startTimeMillis - System.currentTimeMillis() <= 30000) {
			task.activity.timerStarted = true;
		}
	}
}
