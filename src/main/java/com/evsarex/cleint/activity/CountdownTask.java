/*
 * Each timer tick posts a new CountdownTick to ActivityDetailActivity.mainHandler, so the
 * countdown step runs on that handler's thread.
 */
package com.evsarex.cleint.activity;

import java.util.TimerTask;

/**
 * 通过Timer表示定时任务 
 */
class CountdownTask extends TimerTask {
	final ActivityDetailActivity activity;

	CountdownTask(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 由于TimerTask的tick是在单独的线程中运行的，所以我们用mainHandler把它反到主线程执行
		ActivityDetailActivity.mainHandler.post(new CountdownTick(this));
	}
}
