package com.galnevia.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import unnamed.CoroutineLauncher;
import unnamed.MultiStepSuspendLambda;

/**
 * 开机广播入口：只处理 BOOT_COMPLETED，后续工作交给协程任务完成。
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any action other than BOOT_COMPLETED returns before a task is launched.
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        MultiStepSuspendLambda task = new MultiStepSuspendLambda(context, null, (byte) 5);
        // The broadcast is held open until the alarms are set, so the process is kept while it runs.
        PendingResult result = goAsync();
        CoroutineLauncher.launch(Dispatchers.getDefault(), task).invokeOnCompletion(cause -> {
            result.finish();
            return Unit.INSTANCE;
        });
    }
}
