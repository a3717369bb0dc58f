package com.galnevia

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Waits up to 30 s for the condition. The player, the stream and the database work on their own
 * threads and post to the main looper, whose clock moves with the wait.
 */
fun awaitTrue(condition: () -> Boolean): Boolean {
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        if (condition()) return true
        Thread.sleep(25)
    }
    return false
}
