package com.galnevia.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import unnamed.AlarmRingTask;
import unnamed.CoroutineLauncher;

/**
 * 闹钟触发入口（广播）。这里只取出闹钟 id，后续处理交给协程任务完成。
 */
public final class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing alarm_id reaches AlarmRingTask as -1 unchanged. Nothing here checks the value.
        long longExtra = intent.getLongExtra("alarm_id", -1L);
        AlarmRingTask task = new AlarmRingTask(context, longExtra, null);
        // The broadcast is held open until the task is done, so the process is kept while it runs.
        PendingResult result = goAsync();
        CoroutineLauncher.launch(Dispatchers.getDefault(), task).invokeOnCompletion(cause -> {
            result.finish();
            return Unit.INSTANCE;
        });
    }
}
