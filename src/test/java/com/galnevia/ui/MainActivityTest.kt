/*
 * Drives MainActivity under Robolectric through its Compose semantics trees, finding nodes by text
 * or content description and invoking their click and set-text actions directly. Before each test
 * a RadioPlaybackService is created and its session binder registered for binding, so the screen's
 * media controller connects as it would on a device. The services started up to that point are
 * then cleared, so the play request can be picked out of later starts. Network state is set
 * through ShadowNetworkCapabilities, and timing is handled by bounded loops of sleeps plus looper
 * runs. The service and the database singleton are torn down after each test.
 */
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
import unnamed.DirectoryStandIn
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
    /**
     * Pre-order: a node, then each child's subtree, so containers come before their contents.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Reads the merged tree, where the texts merged into a clickable row appear on the row's node,
     * in order.
     */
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
            // expectedCount is a minimum; 4, for example, means the title plus the three texts of
            // one row.
            if (texts.size >= expectedCount) return texts
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts = screenTexts(activity)
        }
        // Returns whatever was read last, so a short list fails at the caller's assertion rather
        // than here.
        return texts
    }

    /**
     * The current service controller; bindService replaces it and closeDatabase destroys it.
     */
    private var service: org.robolectric.android.controller.ServiceController<RadioPlaybackService>? = null

    /** The screen's controller binds to the service's session; as on a device, binding creates the service. */
    private fun bindService(intent: Intent = Intent()) {
        val context = RuntimeEnvironment.getApplication()
        // Any earlier service is destroyed first, so only one session exists at a time.
        service?.destroy()
        service = Robolectric.buildService(RadioPlaybackService::class.java, intent).create().startCommand(0, 1)
        // Maps the service component to the binder that onBind returns for the media session
        // interface, so the screen's bindService call receives it.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RadioPlaybackService::class.java),
            service!!.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        // Drops the starts made so far, so played sees only what the test's own actions start.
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
                // Each URL ends in the name's length and first letter: Jazz FM gives 7J, Rock One
                // 8R and News 24 7N, so no two stations share a URL.
                repository.insert(RadioStation(name = name, streamUrl = "http://127.0.0.1/" + name.length + name[0]))
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Four texts are enough to know that the first row is on screen.
        val texts = textsOnceSettled(activity, 4)
        assertTrue("Galnevia" in texts)
        // Each row: its icon (the radio emoji without an icon file), its name, its status.
        val rows = (texts - "Galnevia").chunked(3)
        // Names appear in the order they were stored.
        assertEquals(listOf("Jazz FM", "Rock One", "News 24"), rows.map { it[1] })
        assertEquals(listOf("\uD83D\uDCFB"), rows.map { it[0] }.distinct())
    }

    private fun tap(activity: MainActivity, text: String) {
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as ViewRootForTest
        // Unlike screenTexts, this uses the unmerged tree and an exact text match, and it picks
        // the outermost clickable that contains the text.
        val node = root.semanticsOwner.unmergedRootSemanticsNode.all().first { n ->
            SemanticsActions.OnClick in n.config && n.all().any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // A single idle runs only what is already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The device's network: none without capabilities; INTERNET alone is a metered one. */
    private fun network(vararg capabilities: Int) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = ShadowNetworkCapabilities.newInstance()
        for (capability in capabilities) shadowOf(network).addCapability(capability)
        // The capabilities replace those of the active network, so a later call changes the same
        // network in place.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
    }

    @Test
    fun tappingAStationPlaysItOnlyWithANetwork() {
        val context = RuntimeEnvironment.getApplication()
        val repository = StationRepository(AppDatabase.getInstance(context).stationDao())
        runBlocking { repository.insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1/jazz")) }
        // No capabilities at all, so the screen treats the device as offline.
        network()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        textsOnceSettled(activity, 2)

        tap(activity, "Jazz FM")
        // Offline, the tap only shows the network error toast.
        assertEquals(context.getString(R.string.error_network), ShadowToast.getTextOfLatestToast())
        // played takes started intents off the queue until one carries stream_url, so null means
        // no play request was made.
        assertNull(played(context))
        assertNull(activity.playbackState!!.selectedStationId.value)

        // Internet without metering plays at once, with no metered dialog.
        network(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        tap(activity, "Jazz FM")
        val started = played(context)!!
        // The play request goes to RadioPlaybackService, with the station's name and URL as
        // extras.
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
            // Binding with these extras has the service start this station as it is created,
            // before the screen exists.
            bindService(Intent().putExtra("station_name", "Jazz FM").putExtra("stream_url", server.url("jazz")))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var texts = screenTexts(activity)
            // Up to 400 rounds of 25 ms of looper time plus a 25 ms sleep; return@repeat ends only
            // the current round, so once the title shows, the remaining rounds just repeat the
            // check.
            repeat(400) {
                if ("jazz - Track 1" in texts) return@repeat
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
                Thread.sleep(25)
                texts = screenTexts(activity)
            }
            // After the first text, the row should show the station name followed by the stream's
            // track title; on failure, the message prints every text.
            assertEquals(texts.toString(), listOf("Jazz FM", "jazz - Track 1"), texts.drop(1).take(2))
        }
    }

    /** The semantics roots of every window: the activity's and its popups'. */
    private fun roots(): List<SemanticsNode> = android.view.WindowManagerGlobal.getInstance().viewRootNames.flatMap { name ->
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Popups, menus and dialogs have windows of their own; the nested views function walks
        // each window depth-first, and each Compose root found yields its unmerged semantics root.
        views(android.view.WindowManagerGlobal.getInstance().getRootView(name)).filterIsInstance<ViewRootForTest>().map { it.semanticsOwner.unmergedRootSemanticsNode }
    }

    /**
     * True when the node or anything below it has label as a text or content description, so icon
     * buttons can be found by their description.
     */
    private fun SemanticsNode.says(label: String) = all().any { c ->
        label in c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + c.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Clicks what says label; with row, the one inside the station row that says row. */
    private fun click(label: String, row: String? = null) {
        val nodes = roots().flatMap { it.all() }
        // With a row, the first clickable node that says row is taken as the row, and only its
        // descendants are searched, since drop(1) leaves out the row itself; click(more_options,
        // row = "Jazz FM") thus finds that row's menu button, not the screen's own one.
        val scope = row?.let { r -> nodes.first { SemanticsActions.OnClick in it.config && it.says(r) }.all().drop(1) } ?: nodes
        // The first clickable match in pre-order across all windows wins.
        val node = scope.first { n -> SemanticsActions.OnClick in n.config && n.says(label) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // The menu animates for as long as frames come, so the looper runs a bounded number of tasks.
        repeat(200) { shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    @Test
    fun onAMeteredConnectionTheDialogAsksFirstAndOnlyConfirmPlays() {
        val context = RuntimeEnvironment.getApplication()
        store("Jazz FM")
        // INTERNET alone makes the network metered.
        network(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        textsOnceSettled(activity, 4)
        val title = activity.getString(R.string.metered_connection_dialog_title)
        fun answer(label: String) {
            // The last root that says the title is the newest dialog window, and its first
            // clickable node that says label is the button to press.
            roots().last { it.says(title) }.all().first { SemanticsActions.OnClick in it.config && it.says(label) }.config[SemanticsActions.OnClick].action!!()
            repeat(200) { shadowOf(Looper.getMainLooper()).runOneTask() }
        }

        click("Jazz FM")
        // The first tap only asks, showing the dialog's title and message.
        assertTrue(roots().any { it.says(title) && it.says(activity.getString(R.string.metered_connection_dialog_message)) })
        answer(activity.getString(android.R.string.cancel))
        assertTrue(roots().none { it.says(title) })
        // Cancelling closes the dialog without playing or selecting anything.
        assertNull(played(context))
        assertNull(activity.playbackState!!.selectedStationId.value)

        click("Jazz FM")
        answer(activity.getString(R.string.play))
        // Confirming plays the stored URL, which is the name with its space removed, and selects
        // the only station.
        assertEquals("http://127.0.0.1/JazzFM", played(context)!!.getStringExtra("stream_url"))
        assertEquals(activity.playbackState!!.items.value.single().id, activity.playbackState!!.selectedStationId.value)
    }

    @Test
    fun tappingAStationOpensThePlayerWithItsControls() {
        val context = RuntimeEnvironment.getApplication()
        store("Jazz FM")
        network(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        // As the Start launcher does: the app's own intent gets the service's handle for the player.
        val own = Intent(context, RadioPlaybackService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(own, ComponentName(context, RadioPlaybackService::class.java), service!!.get().onBind(own))
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        textsOnceSettled(activity, 4)
        // Before the tap no player is shown, so nothing in any window says Sleep.
        assertTrue(roots().none { it.says("Sleep") })
        tap(activity, "Jazz FM")
        assertEquals("Jazz FM", played(context)!!.getStringExtra("station_name"))
        // The player in place of the list: the station's name, the play button, the sleep timer and the way back.
        assertTrue(roots().any { it.says("Jazz FM") && it.says("Play") && it.says("Sleep") && it.says("Back") })
        // The player's state keeps coming until its screen goes.
        screen.destroy()
    }

    @Test
    fun theOverflowMenuOpensTheAlarms() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        textsOnceSettled(activity, 1)
        // No stations are stored, so the only more_options match is the screen's own menu.
        click(activity.getString(R.string.more_options))
        click(activity.getString(R.string.alarms))
        // Choosing Alarms starts AlarmActivity.
        assertEquals("com.galnevia.ui.AlarmActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun opensEmptyWithoutStations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(200)
        // With no stations the count of 2 is never reached, so the wait runs its full five seconds
        // and returns only the title.
        assertEquals(listOf("Galnevia"), textsOnceSettled(activity, 2))
    }

    /**
     * Adds the stations in the order given and returns the repository for later reads.
     */
    private fun store(vararg names: String): StationRepository {
        val repository = StationRepository(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).stationDao())
        // Each URL is the local base followed by the name with its spaces removed, so Jazz FM ends
        // in /JazzFM.
        runBlocking { for (name in names) repository.insert(RadioStation(name = name, streamUrl = "http://127.0.0.1/" + name.replace(" ", ""))) }
        return repository
    }

    /** The names of the rows shown (each row: icon, name, status). */
    private fun names(activity: MainActivity) = (screenTexts(activity) - "Galnevia").chunked(3).map { it[1] }

    /**
     * millis is cut down to whole 20 ms rounds, so pass(1000) runs 50 rounds and pass(30) runs
     * one; each round sleeps and also advances the looper clock by the same 20 ms.
     */
    private fun pass(millis: Long) = repeat((millis / 20).toInt()) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    @Test
    fun draggingARowAfterALongPressMovesItAndSavesTheOrder() {
        val repository = store("Jazz FM", "Rock One", "News 24")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten texts: the title plus three rows of three.
        textsOnceSettled(activity, 10)
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Bounds of the Jazz FM row in root coordinates, which is where the touches are aimed.
        val row = roots().flatMap { it.all() }.first { SemanticsActions.OnClick in it.config && it.says("Jazz FM") }.boundsInRoot
        // Every event of this one gesture shares the same down time.
        val down = android.os.SystemClock.uptimeMillis()
        var y = row.center.y
        // Events go straight to the Compose view, at the row's horizontal centre and the current
        // y.
        fun touch(action: Int) = composeView.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, row.center.x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN)
        // Held for a second, so the press counts as long and the drag can start.
        pass(1000)
        // Six steps of a quarter row height each move the pointer one and a half rows down.
        repeat(6) { y += row.height / 4; touch(android.view.MotionEvent.ACTION_MOVE); pass(40) }
        touch(android.view.MotionEvent.ACTION_UP)
        // Waits, for up to 100 rounds of 40 ms, until the saved order no longer starts with Jazz
        // FM.
        repeat(100) { if (runBlocking { repository.getAll() }.first().name == "Jazz FM") pass(40) }
        assertEquals(listOf("Rock One", "Jazz FM", "News 24"), names(activity))
        // The new order is both shown on screen and stored.
        assertEquals(listOf("Rock One", "Jazz FM", "News 24"), runBlocking { repository.getAll() }.map { it.name })
    }

    @Test
    fun aStationsMenuSharesItsNameAndUrlAndOpensItInTheEditor() {
        store("Jazz FM")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        textsOnceSettled(activity, 4)
        // Opens the menu of the Jazz FM row, then picks its share item.
        click(activity.getString(R.string.more_options), row = "Jazz FM")
        click(activity.getString(R.string.share_station))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the name, a newline, then the URL.
        assertEquals("Jazz FM\nhttp://127.0.0.1/JazzFM", sent.getStringExtra(Intent.EXTRA_TEXT))

        click(activity.getString(R.string.more_options), row = "Jazz FM")
        click(activity.getString(R.string.edit))
        // Editing starts AddStationActivity for a result, carrying the station's id.
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.galnevia.ui.AddStationActivity", edit.component!!.className)
        assertEquals(activity.playbackState!!.items.value.single().id, edit.getLongExtra("station_id", -1))
    }

    @Test
    fun deleteRemovesTheStationAndClearsThePlayingOneFirst() {
        store("Jazz FM", "Rock One")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Seven texts: the title plus two rows.
        textsOnceSettled(activity, 7)
        val holder = activity.playbackState!!
        val playing = holder.items.value.first().id
        // Marks Jazz FM, the first item, as playing without starting any playback.
        holder.playingId.value = playing
        click(activity.getString(R.string.more_options), row = "Rock One")
        click(activity.getString(R.string.delete))
        // Polls until the deleted row is gone from the screen.
        repeat(100) { if (names(activity).size > 1) pass(40) }
        assertEquals(listOf("Jazz FM"), names(activity))
        // Deleting some other station leaves the playing one as it is.
        assertEquals(playing, holder.playingId.value)
        click(activity.getString(R.string.more_options), row = "Jazz FM")
        click(activity.getString(R.string.delete))
        repeat(100) { if (names(activity).isNotEmpty()) pass(40) }
        assertEquals(emptyList<String>(), names(activity))
        // Deleting the playing station clears playingId.
        assertNull(holder.playingId.value)
    }

    @Test
    fun searchFiltersTheListAndFallsBackToTheCatalog() {
        val directory = DirectoryStandIn(0)
        // The property names the local directory's port; the finally block clears it and closes
        // the directory so later tests see neither.
        System.setProperty("directory.url", "http://127.0.0.1:${directory.port()}/")
        try {
            val repository = store("Jazz FM", "Rock One")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            textsOnceSettled(activity, 7)
            click(activity.getString(R.string.search_stations))
            fun type(text: String) {
                // The first node that accepts text is the search field.
                val field = roots().flatMap { it.all() }.first { SemanticsActions.SetText in it.config }
                field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
                // The pause gives the filter, and any catalog search, time to run.
                pass(300)
            }
            type("rock")
            // Among the stored stations, "rock" matches only Rock One.
            assertTrue(screenTexts(activity).containsAll(listOf("Rock One")))
            assertTrue("Jazz FM" !in screenTexts(activity))
            // "corner" matches no stored station, so the list falls back to catalog results, which
            // are polled for below.
            type("corner")
            repeat(100) { if ("Jazz Corner" !in screenTexts(activity)) pass(40) }
            click(activity.getString(R.string.visit_website), row = "Jazz Corner")
            val website = shadowOf(activity).nextStartedActivity
            // The website item opens the catalog entry's site with a view intent.
            assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:8000/", website.action to website.dataString)
            // Tapping the catalog result stores it after the existing stations.
            click("Jazz Corner")
            repeat(100) { if (runBlocking { repository.getAll() }.size < 3) pass(40) }
            assertEquals(listOf("Jazz FM", "Rock One", "Jazz Corner"), runBlocking { repository.getAll() }.map { it.name })
        } finally {
            directory.close()
            System.clearProperty("directory.url")
        }
    }

    @Test
    fun aCatalogSearchThatFailsEndsWithNoStations() {
        // A local address that the test expects no directory to answer.
        System.setProperty("directory.url", "http://127.0.0.1:9/")
        try {
            val context = RuntimeEnvironment.getApplication()
            // Built without any activity, from the station repository and a StationPlayer.
            val holder = unnamed.ChannelHolder(StationRepository(AppDatabase.getInstance(context).stationDao()), unnamed.StationPlayer(context))
            holder.catalogSearch.search("jazz")
            // Polls while loading, for up to 200 single rounds of 20 ms.
            repeat(200) { if (holder.catalogSearch.state.value.loading) pass(20) }
            assertEquals("jazz", holder.catalogSearch.state.value.query)
            assertEquals(emptyList<Any>(), holder.catalogSearch.state.value.results)
            // A failed search keeps its query and ends with no results and loading turned off.
            assertTrue(!holder.catalogSearch.state.value.loading)
        } finally {
            System.clearProperty("directory.url")
        }
    }
}
