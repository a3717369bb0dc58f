/*
 * Drives the home-screen radio widget end to end under Robolectric. Each test places its own
 * widget id on the shadow AppWidgetManager, lets Glance compose it, and reads the TextViews of the
 * view the host holds for that id. Widget state comes from the "widget_state" shared preferences
 * that save writes. A press clicks a label, hands the recorded broadcast to Glance's
 * ActionCallbackBroadcastReceiver and reports the next service the app started. Glance works on
 * the main looper and on other threads, so reads after a change poll through await until a value
 * appears.
 */
package com.galnevia.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.galnevia.data.AppDatabase
import com.galnevia.deliverBroadcast
import com.galnevia.data.RadioStation
import com.galnevia.ui.RadioPlaybackService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadioWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(AppWidgetManager.getInstance(context))
    /**
     * The next/previous test inserts these three in this order, so rock's neighbours are news
     * after it and jazz before it.
     */
    private val jazz = RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1/jazz")
    private val rock = RadioStation(name = "Rock One", streamUrl = "http://127.0.0.1/rock")
    private val news = RadioStation(name = "News 24", streamUrl = "http://127.0.0.1/news")

    @Before
    fun startWorkManager() {
        // Glance runs its sessions in WorkManager, which the startup provider brings up once per process; each test's
        // application gets its own here.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
    }

    @After
    fun closeDatabase() {
        // Clearing INSTANCE after closing means the next test opens its own database instead of
        // getting this closed one.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun save(station: RadioStation?, playing: Boolean) {
        // A null station stores null under both string keys. commit writes synchronously, so the
        // state is in place before the test goes on to wait for the widget.
        context.getSharedPreferences("widget_state", Context.MODE_PRIVATE).edit().putString("station_name", station?.name)
            .putString("stream_url", station?.streamUrl).putBoolean("is_playing", playing).commit()
    }

    // Glance composes on the main looper and its receivers work on Dispatchers.Default, so time is let pass.
    private fun <T> await(read: () -> T?): T? {
        // Gives up after 400 rounds, each of 100 ms main-looper time and 50 ms real sleep: about
        // 20 real seconds, then null. The read must return null to mean "not yet", which is why
        // callers use takeIf.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Depth-first over the children, so texts come back in layout order.
     */
    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    /**
     * Gives an empty list while the host has no view for the id, so a poll through await keeps
     * waiting.
     */
    private fun texts(id: Int) = manager.getViewFor(id)?.textViews().orEmpty().map { it.text.toString() }

    // The host binds an id to the receiver and sends it APPWIDGET_UPDATE, as a launcher does when the widget is placed.
    // Glance keeps its sessions and their state by id for the whole process, so each test places its own id.
    private fun place(id: Int): Int {
        // Binds the id to RadioWidgetReceiver's component, so the manager treats it as this
        // widget's id.
        manager.putWidgetInfo(id, AppWidgetProviderInfo().apply { provider = ComponentName(context, RadioWidgetReceiver::class.java) })
        deliverBroadcast(context, RadioWidgetReceiver(), Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // Four texts are the station line plus three buttons, as the first test shows. place does
        // not check the result; each test asserts afterwards.
        await { texts(id).takeIf { it.size == 4 } }
        return id
    }

    // A click makes RemoteViews send Glance's broadcast, which Glance's receiver turns into the action callback.
    private fun press(id: Int, label: String): Intent? {
        // first throws if no TextView carries the label yet, so callers wait for a redraw before
        // pressing a label that has just changed.
        manager.getViewFor(id)!!.textViews().first { it.text.toString() == label }.performClick()
        // The click's broadcast is only recorded by the shadow context, so the last recorded one
        // is delivered to Glance's receiver by hand.
        deliverBroadcast(context, ActionCallbackBroadcastReceiver(), shadowOf(context).broadcastIntents.last())
        // nextStartedService takes the intent off the shadow's list, so each press sees only the
        // service it started itself.
        return await { shadowOf(context).nextStartedService }
    }

    /**
     * Puts target class, action and both extras in one list, so one assertEquals checks them all;
     * a missing extra shows as null.
     */
    private fun Intent.station() = listOf(component?.className, action, getStringExtra("station_name"), getStringExtra("stream_url"))

    @Test
    fun placedWidgetShowsTheSavedStationAndFollowsItsState() {
        val id = place(1)
        // With nothing saved, the widget shows its fallback name and offers Play.
        assertEquals(listOf("Unknown station", "Previous", "Play", "Next"), texts(id))

        save(jazz, playing = true)
        // Polls until the name appears, since the widget redraws only some time after the
        // preference changes.
        assertEquals(listOf("Jazz FM", "Previous", "Pause", "Next"), await { texts(id).takeIf { "Jazz FM" in it } })
    }

    @Test
    fun playPauseStopsWhilePlayingAndRestartsTheSavedStationWhenPaused() {
        save(jazz, playing = true)
        val id = place(2)
        // While playing, the middle button reads "Pause", and pressing it sends the STOP action
        // with no station extras.
        assertEquals(listOf(RadioPlaybackService::class.java.name, "com.galnevia.action.STOP", null, null), press(id, "Pause")?.station())

        save(jazz, playing = false)
        // Waits for the paused redraw; without it, press would look for "Play" while the view
        // still shows "Pause" and throw.
        await { texts(id).takeIf { "Play" in it } }
        // Starting playback carries no action, only the saved station's name and stream URL.
        assertEquals(listOf(RadioPlaybackService::class.java.name, null, "Jazz FM", jazz.streamUrl), press(id, "Play")?.station())
    }

    @Test
    fun nextAndPreviousStartTheNeighbouringStations() {
        runBlocking { for (station in listOf(jazz, rock, news)) AppDatabase.getInstance(context).stationDao().insert(station) }
        save(rock, playing = true)
        val id = place(3)
        // save is not called between the two presses, so both start from the saved rock: Next
        // gives news and Previous gives jazz.
        assertEquals(listOf(RadioPlaybackService::class.java.name, null, "News 24", news.streamUrl), press(id, "Next")?.station())
        assertEquals(listOf(RadioPlaybackService::class.java.name, null, "Jazz FM", jazz.streamUrl), press(id, "Previous")?.station())
    }

    @Test
    fun nothingSavedOrNoStationsStartsNothing() {
        runBlocking {
            // The actions run directly, without a widget. Toggle runs with nothing saved; next and
            // previous run with a saved station but no stations inserted in this test.
            TogglePlaybackAction().perform(context)
            save(rock, playing = false)
            NextStationAction().perform(context)
            PreviousStationAction().perform(context)
        }
        // Null means none of the three actions started a service.
        assertNull(shadowOf(context).nextStartedService)
    }
}
