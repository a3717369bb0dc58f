/*
 * Runs the countdown directly with a UI state holding a deadline and a mutable state that receives
 * the time left, blocking until it returns. One test records every value written; the other checks
 * that a missing deadline clears a stale value at once.
 */
package com.galnevia.ui

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.MultiStepCoroutine
import unnamed.PlayerUiState

// The player's sleep-timer countdown (MultiStepCoroutine kind 25), built as the player screen builds it.
class SleepTimerCountdownTest {
    /**
     * Builds the coroutine with the state holding the deadline and the state to update, then runs
     * it to completion inside runBlocking.
     */
    private fun countdown(endsAt: Long?, remaining: Any) =
        runBlocking { MultiStepCoroutine(PlayerUiState(sleepTimerEnd = endsAt), remaining, null as Continuation<*>?, 25.toByte()).invoke(null) }

    @Test
    fun countsDownToTheDeadlineThenClears() {
        val seen = mutableListOf<Any?>()
        // Delegates to a real state but overrides value, so each write is logged and a read
        // returns the last write.
        val remaining = object : androidx.compose.runtime.MutableState<Any?> by mutableStateOf(null) {
            override var value: Any?
                get() = seen.lastOrNull()
                set(v) { seen += v }
        }
        countdown(System.currentTimeMillis() + 1500, remaining)
        // With a deadline 1.5 s away the first write is the time left, 1001 to 1500 ms; at most
        // one more Long follows before the final null.
        assertTrue(seen.toString(), seen.size in 2..3 && (seen[0] as Long) in 1001..1500 && seen.dropLast(1).all { it is Long } && seen.last() == null)
    }

    @Test
    fun noDeadlineClearsTheTimeLeft() {
        val remaining = mutableStateOf<Any?>(5_000L)
        countdown(null, remaining)
        assertNull(remaining.value)
    }
}
