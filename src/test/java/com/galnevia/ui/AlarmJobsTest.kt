/*
 * Checks the wake-alarm path. AlarmReceiver takes an alarm id, starts RadioPlaybackService for
 * that alarm's station and sets the alarm again. BootReceiver sets every enabled alarm after a
 * boot, and AlarmScheduler computes trigger times and sets or cancels alarms. The receivers finish
 * their work on other threads, so the tests poll with awaitValue and read the shadow AlarmManager
 * and the recorded service starts. Each test allows exact alarms first and closes and clears the
 * shared database afterwards.
 */
package com.galnevia.ui

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.galnevia.data.AppDatabase
import com.galnevia.deliverBroadcast
import com.galnevia.data.WakeAlarm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import unnamed.AlarmScheduler
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlarmJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val alarmManager = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before
    fun allowExactAlarms() {
        // The tests expect exact alarms, so the shadow reports that the app may set them.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    // The receivers hand their work to Dispatchers.Default, so the test waits for its effect.
    private fun <T> awaitValue(tries: Int = 100, read: () -> T?): T? {
        // Returns the first non-null read, checking every 50 ms. The default of 100 tries waits
        // about five seconds; 20 tries, about one second, is used where nothing should happen.
        repeat(tries) {
            read()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Returns the broadcast's pending result, whose future the tests wait on to see the receiver
     * finish.
     */
    private fun ring(id: Long) = deliverBroadcast(context, AlarmReceiver(), Intent(context, AlarmReceiver::class.java).putExtra("alarm_id", id))

    /**
     * Reads alarm_id back from each scheduled PendingIntent's intent; -1 marks an intent that has
     * none.
     */
    private fun scheduledIds() = alarmManager.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getLongExtra("alarm_id", -1L) }

    @Test
    fun ringingAlarmStartsItsStationAndIsSetAgain() {
        val id = runBlocking { AppDatabase.getInstance(context).alarmDao().insert(WakeAlarm(0, true, 7, 30, "Jazz FM", "http://127.0.0.1/jazz")) }
        val broadcast = ring(id)

        val started = awaitValue { shadowOf(context).nextStartedService }!!
        assertEquals(RadioPlaybackService::class.java.name, started.component!!.className)
        assertEquals("Jazz FM", started.getStringExtra("station_name"))
        assertEquals("http://127.0.0.1/jazz", started.getStringExtra("stream_url"))
        val alarm = awaitValue { alarmManager.scheduledAlarms.firstOrNull() }!!
        assertEquals(listOf(id), scheduledIds())
        // The alarm is set again for the next 7:30 after the current time, as nextTrigger computes
        // it, with an exact window.
        assertEquals(AlarmScheduler.nextTrigger(7, 30, System.currentTimeMillis()), alarm.triggerAtMs)
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.windowLengthMs)
        // The broadcast was held open until the alarm was set again, then finished.
        shadowOf(broadcast).future.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun disabledAlarmStartsNothing() {
        val id = runBlocking { AppDatabase.getInstance(context).alarmDao().insert(WakeAlarm(0, false, 7, 30, "Jazz FM", "http://127.0.0.1/jazz")) }
        ring(id)

        // Either a started service or a scheduled alarm would end the wait, so null after about a
        // second means the disabled alarm did neither.
        assertNull(awaitValue(20) { shadowOf(context).nextStartedService ?: alarmManager.scheduledAlarms.firstOrNull() })
    }

    @Test
    fun ringingAlarmWithoutStationStartsNothingAndIsCleared() {
        val alarm = WakeAlarm(0, true, 7, 30, null, null)
        val id = runBlocking { AppDatabase.getInstance(context).alarmDao().insert(alarm) }
        // The alarm is set before it rings, so the test can see a ring with no stream remove it.
        AlarmScheduler(context).schedule(alarm.copy(id = id))
        ring(id)

        // Waits until no alarm is scheduled; !! fails the test if the list never empties.
        awaitValue { alarmManager.scheduledAlarms.takeIf { it.isEmpty() } }!!
        assertNull(shadowOf(context).nextStartedService)
    }

    @Test
    fun bootSetsExactlyTheEnabledAlarms() {
        val dao = AppDatabase.getInstance(context).alarmDao()
        val (first, second) = runBlocking {
            val first = dao.insert(WakeAlarm(0, true, 6, 0, "News 24", "http://127.0.0.1/news"))
            dao.insert(WakeAlarm(0, false, 6, 30, "Jazz FM", "http://127.0.0.1/jazz"))
            first to dao.insert(WakeAlarm(0, true, 22, 15, null, null))
        }
        BootReceiver().onReceive(context, Intent("android.intent.action.MY_PACKAGE_REPLACED"))
        // Calling onReceive directly with the package-replaced action is expected to set nothing;
        // only ACTION_BOOT_COMPLETED does.
        assertNull(awaitValue(20) { alarmManager.scheduledAlarms.firstOrNull() })

        val boot = deliverBroadcast(context, BootReceiver(), Intent(Intent.ACTION_BOOT_COMPLETED))
        awaitValue { alarmManager.scheduledAlarms.takeIf { it.size >= 2 } }
        assertEquals(setOf(first, second), scheduledIds().toSet())
        // The disabled 6:30 alarm is left out, while the enabled alarm with no station is still
        // set, so exactly two alarms exist.
        assertEquals(2, alarmManager.scheduledAlarms.size)
        shadowOf(boot).future.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun nextTriggerIsTodayWhileAheadElseTomorrow() {
        // now is exactly 7:30:00.000. 7:31 is a minute ahead and falls the same day; 7:30 equals
        // now and moves to the next day; 6:00 has passed and also moves.
        val now = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10, 7, 30, 0); set(Calendar.MILLISECOND, 0) }
        fun at(day: Int, hour: Int, minute: Int) =
            Calendar.getInstance().apply { set(2026, Calendar.MARCH, day, hour, minute, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        assertEquals(at(10, 7, 31), AlarmScheduler.nextTrigger(7, 31, now.timeInMillis))
        assertEquals(at(11, 7, 30), AlarmScheduler.nextTrigger(7, 30, now.timeInMillis))
        assertEquals(at(11, 6, 0), AlarmScheduler.nextTrigger(6, 0, now.timeInMillis))

        val scheduler = AlarmScheduler(context)
        scheduler.schedule(WakeAlarm(4, true, 6, 0, null, null))
        // scheduledIds reads 4 back from the scheduled intent, and cancel with the same id leaves
        // nothing scheduled.
        assertEquals(listOf(4L), scheduledIds())
        scheduler.cancel(4)
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }
}
