package com.galnevia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A broadcast as the system delivers it to a receiver (Robolectric hands none to the manifest's
 * receivers): with a pending result, which one that goes on after onReceive (goAsync) finishes.
 */
fun deliverBroadcast(context: Context, receiver: BroadcastReceiver, intent: Intent): BroadcastReceiver.PendingResult {
    val result = BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0)
    receiver.setPendingResult(result)
    receiver.onReceive(context, intent)
    return result
}
