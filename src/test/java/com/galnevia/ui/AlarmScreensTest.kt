/*
 * Drives the alarm list screen and the alarm editor under Robolectric, reading their Compose
 * semantics trees and invoking click actions directly instead of sending touches. The helpers
 * flatten the unmerged tree, collect its texts, tap nodes by text, and then run the main looper
 * until queued work has landed. Each test seeds the alarm database, drives the screens and checks
 * both what is stored and which alarm ids the shadow AlarmManager holds. The list and the editor
 * are built as separate activities, so a test hands the editor's result back to the list with
 * receiveResult.
 */
package com.galnevia.ui

import android.app.Activity
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import com.galnevia.data.WakeAlarm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlarmScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dao = AppDatabase.getInstance(context).alarmDao()
    /**
     * The shadow lets scheduledIds read back which alarms are set at any moment.
     */
    private val alarmManager = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @After
    fun closeDatabase() {
        // Runs after each test; clearing INSTANCE after the close keeps this closed database from
        // reaching the next test, whose properties are built anew.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Pre-order flattening: the node itself, then each child's subtree in order, so a parent
     * always comes before anything it contains.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // The content view's first child is the Compose host, and that host's first child is the
        // root exposing semantics; the casts throw if this layout changes.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The unmerged tree keeps each text in its own node, so tap can find a text anywhere below
        // a clickable row.
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
    }

    /**
     * About one second in all: each sleep gives work off the main thread time to post its results,
     * and idle then runs whatever reached the main looper.
     */
    private fun settle() = repeat(50) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every text in tree order; nodes without a Text property add nothing.
     */
    private fun texts(activity: Activity) = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable node that shows text (or has it as its description), or the first switch. */
    private fun tap(activity: Activity, text: String?) {
        // Because parents precede children, first picks the outermost clickable match; with null
        // text it takes the first node with a toggle state, and it throws when nothing matches.
        val node = nodes(activity).first { n ->
            SemanticsActions.OnClick in n.config && if (text == null) SemanticsProperties.ToggleableState in n.config else n.all().any {
                text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        }
        // Calls the click lambda as a user tap would, then waits for the database and screen work
        // that follows.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * setup takes the activity through create, start and resume before the wait.
     */
    private fun openList(): AlarmActivity = Robolectric.buildActivity(AlarmActivity::class.java).setup().get().also { settle() }

    /**
     * Each scheduled PendingIntent's saved intent carries the alarm id; -1 marks one that lacks
     * it.
     */
    private fun scheduledIds() = alarmManager.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getLongExtra("alarm_id", -1L) }

    @Test
    fun listShowsEveryStoredAlarm() {
        runBlocking {
            // Inserted out of time order: the 22:30 alarm goes in first and the 07:05 one second.
            dao.insert(WakeAlarm(0, true, 22, 30, null, null))
            dao.insert(WakeAlarm(0, false, 7, 5, "Jazz FM", "http://127.0.0.1/jazz"))
        }
        // The list comes out sorted by time, 07:05 before 22:30, and the alarm without a station
        // shows "Select a station" instead of a name; the subtraction drops the screen title.
        assertEquals(listOf("07:05", "Jazz FM", "22:30", "Select a station"), texts(openList()) - "Alarms")
    }

    @Test
    fun addButtonStoresTheChosenStationAndSetsTheAlarm() {
        runBlocking { AppDatabase.getInstance(context).stationDao().insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1/jazz")) }
        val list = openList()
        tap(list, "Add alarm")
        // The list starts the editor for a result, and that same intent is used to build the
        // editor here.
        val started = shadowOf(list).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(AlarmEditActivity::class.java, started.intent).setup().get()
        settle()
        tap(editor, "Time")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(6, 45) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(editor, "Select a station")
        tap(editor, "Jazz FM")
        tap(editor, "Save")

        assertTrue(editor.isFinishing)
        val stored = runBlocking { dao.getAll() }.single()
        // A new alarm is stored enabled, with the picked time and a copy of the station's name and
        // URL.
        assertEquals(WakeAlarm(stored.id, true, 6, 45, "Jazz FM", "http://127.0.0.1/jazz"), stored)
        // Robolectric does not pass results between activities built separately, so the editor's
        // result code is handed to the list by hand.
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).resultCode, null)
        settle()
        assertEquals(listOf("06:45", "Jazz FM"), texts(list) - "Alarms")
        // Saving also schedules exactly that one alarm.
        assertEquals(listOf(stored.id), scheduledIds())
    }

    @Test
    fun switchStoresTheStateAndSetsOrClearsTheAlarm() {
        // insert returns the stored id, which getById uses below.
        val id = runBlocking { dao.insert(WakeAlarm(0, false, 6, 45, "Jazz FM", "http://127.0.0.1/jazz")) }
        val list = openList()
        assertTrue(scheduledIds().isEmpty())

        // With no text, tap hits the first switch, which here belongs to the only alarm.
        tap(list, null)
        assertEquals(true, runBlocking { dao.getById(id) }!!.enabled)
        // Turning the alarm on stores the flag and schedules that alarm.
        assertEquals(listOf(id), scheduledIds())
        tap(list, null)
        assertEquals(false, runBlocking { dao.getById(id) }!!.enabled)
        // Turning it off again stores the flag and leaves nothing scheduled.
        assertTrue(scheduledIds().isEmpty())
    }

    @Test
    fun editButtonOpensThatAlarmAndDeleteRemovesIt() {
        val id = runBlocking { dao.insert(WakeAlarm(0, true, 6, 45, "Jazz FM", "http://127.0.0.1/jazz")) }
        val list = openList()
        // "Edit" may match either a text or a content description.
        tap(list, "Edit")
        val started = shadowOf(list).nextStartedActivityForResult
        // The editor learns which alarm to load from the alarm_id extra.
        assertEquals(id, started.intent.getLongExtra("alarm_id", -1L))
        val editor = Robolectric.buildActivity(AlarmEditActivity::class.java, started.intent).setup().get()
        settle()
        assertTrue(listOf("06:45", "Jazz FM").all { it in texts(editor) })

        tap(editor, "Delete")
        assertTrue(runBlocking { dao.getAll() }.isEmpty())
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).resultCode, null)
        settle()
        // After the delete and the returned result, only the title remains.
        assertEquals(listOf("Alarms"), texts(list))
    }

    @Test
    fun savingAnEditedAlarmKeepsItsStateAndItsCopyOfAGoneStation() {
        // Old FM is never added as a station, so the alarm holds the only copy of its name and
        // URL.
        val id = runBlocking { dao.insert(WakeAlarm(0, false, 5, 10, "Old FM", "http://127.0.0.1/old")) }
        val intent = android.content.Intent(context, AlarmEditActivity::class.java).putExtra("alarm_id", id)
        val editor = Robolectric.buildActivity(AlarmEditActivity::class.java, intent).setup().get()
        settle()
        assertTrue("Old FM" in texts(editor))

        tap(editor, "Save")
        // Saving without changes keeps the alarm disabled and keeps its station copy, even though
        // no such station exists.
        assertEquals(WakeAlarm(id, false, 5, 10, "Old FM", "http://127.0.0.1/old"), runBlocking { dao.getById(id) })
    }

    @Test
    fun onlyAConfirmedEditorReloadsTheList() {
        val list = openList()
        tap(list, "Add alarm")
        val started = shadowOf(list).nextStartedActivityForResult
        // Added straight to the database after the list has loaded, so only a reload can show it.
        runBlocking { dao.insert(WakeAlarm(0, true, 9, 0, null, null)) }

        // A cancelled result leaves the list as it was, without the new row.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(listOf("Alarms"), texts(list))
        // A second tap gives a fresh request, and that one is answered with RESULT_OK.
        tap(list, "Add alarm")
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        settle()
        // The confirmed result reloads the list, which now shows the alarm added directly to the
        // database.
        assertEquals(listOf("09:00", "Select a station"), texts(list) - "Alarms")
    }
}
