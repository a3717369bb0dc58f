package com.galnevia.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaLibraryService
import com.galnevia.installMp3Decoder
import unnamed.StreamStandIn
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import com.galnevia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StationRepository

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun screenTexts(activity: MainActivity): List<String> {
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as ViewRootForTest
        return root.semanticsOwner.rootSemanticsNode.all().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    }

    /** Runs the main looper until the screen shows what is expected, or gives up after about 5 s. */
    private fun textsOnceSettled(activity: MainActivity, expectedCount: Int): List<String> {
        var texts = screenTexts(activity)
        repeat(250) {
            if (texts.size >= expectedCount) return texts
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts = screenTexts(activity)
        }
        return texts
    }

    private var service: org.robolectric.android.controller.ServiceController<RadioPlaybackService>? = null

    /** The screen's controller binds to the service's session; as on a device, binding creates the service. */
    private fun bindService(intent: Intent = Intent()) {
        val context = RuntimeEnvironment.getApplication()
        service?.destroy()
        service = Robolectric.buildService(RadioPlaybackService::class.java, intent).create().startCommand(0, 1)
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RadioPlaybackService::class.java),
            service!!.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        shadowOf(context).clearStartedServices()
    }

    /** The play intent started, past the session's own start by the controller. */
    private fun played(context: android.content.Context) =
        generateSequence { shadowOf(context as android.app.Application).nextStartedService }.firstOrNull { it.hasExtra("stream_url") }

    @org.junit.Before
    fun bindTheService() = bindService()

    @After
    fun closeDatabase() {
        service?.destroy()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun opensWithTheStoredStationsInOrder() {
        val repository = StationRepository(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).stationDao())
        runBlocking {
            for (name in listOf("Jazz FM", "Rock One", "News 24")) {
                repository.insert(RadioStation(name = name, streamUrl = "http://127.0.0.1/" + name.length + name[0]))
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = textsOnceSettled(activity, 4)
        assertTrue("Galnevia" in texts)
        // Each row: its icon (the radio emoji without an icon file), its name, its status.
        val rows = (texts - "Galnevia").chunked(3)
        assertEquals(listOf("Jazz FM", "Rock One", "News 24"), rows.map { it[1] })
        assertEquals(listOf("\uD83D\uDCFB"), rows.map { it[0] }.distinct())
    }

    private fun tap(activity: MainActivity, text: String) {
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as ViewRootForTest
        val node = root.semanticsOwner.unmergedRootSemanticsNode.all().first { n ->
            SemanticsActions.OnClick in n.config && n.all().any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappingAStationPlaysItOnlyWithANetwork() {
        val context = RuntimeEnvironment.getApplication()
        val repository = StationRepository(AppDatabase.getInstance(context).stationDao())
        runBlocking { repository.insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1/jazz")) }
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        textsOnceSettled(activity, 2)

        tap(activity, "Jazz FM")
        assertEquals(context.getString(R.string.error_network), ShadowToast.getTextOfLatestToast())
        assertNull(played(context))
        assertNull(activity.playbackState!!.selectedStationId.value)

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        tap(activity, "Jazz FM")
        val started = played(context)!!
        assertEquals(RadioPlaybackService::class.java.name, started.component!!.className)
        assertEquals("Jazz FM", started.getStringExtra("station_name"))
        assertEquals("http://127.0.0.1/jazz", started.getStringExtra("stream_url"))
        assertNotNull(activity.playbackState!!.selectedStationId.value)
    }

    @Test
    fun theRowOfThePlayingStationShowsItsTrackTitle() {
        val context = RuntimeEnvironment.getApplication()
        installMp3Decoder()
        StreamStandIn(0).use { server ->
            runBlocking { StationRepository(AppDatabase.getInstance(context).stationDao()).insert(RadioStation(name = "Jazz FM", streamUrl = server.url("jazz"))) }
            bindService(Intent().putExtra("station_name", "Jazz FM").putExtra("stream_url", server.url("jazz")))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var texts = screenTexts(activity)
            repeat(400) {
                if ("jazz - Track 1" in texts) return@repeat
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
                Thread.sleep(25)
                texts = screenTexts(activity)
            }
            assertEquals(texts.toString(), listOf("Jazz FM", "jazz - Track 1"), texts.drop(1).take(2))
        }
    }

    /** The semantics roots of every window: the activity's and its popups'. */
    private fun roots(): List<SemanticsNode> = android.view.WindowManagerGlobal.getInstance().viewRootNames.flatMap { name ->
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(android.view.WindowManagerGlobal.getInstance().getRootView(name)).filterIsInstance<ViewRootForTest>().map { it.semanticsOwner.unmergedRootSemanticsNode }
    }

    private fun click(label: String) {
        val node = roots().flatMap { it.all() }.first { n ->
            SemanticsActions.OnClick in n.config && n.all().any { c ->
                label in c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + c.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // The menu animates for as long as frames come, so the looper runs a bounded number of tasks.
        repeat(200) { shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    @Test
    fun theOverflowMenuOpensTheAlarms() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        textsOnceSettled(activity, 1)
        click(activity.getString(R.string.more_options))
        click(activity.getString(R.string.alarms))
        assertEquals("com.galnevia.ui.AlarmActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun opensEmptyWithoutStations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(200)
        assertEquals(listOf("Galnevia"), textsOnceSettled(activity, 2))
    }
}
