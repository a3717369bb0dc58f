/*
 * Exercises the discover search both through SearchViewModel directly and through the Compose
 * screen of DiscoverStationsActivity. Everything runs against one DirectoryStandIn per test, whose
 * address goes into the "directory.url" system property. model() builds the view model over a
 * StationRepository on the Robolectric database. settle advances the main looper and waits for the
 * pending search, since the debounce counts main-looper time while replies come from other
 * threads. Screen drives the real activity through semantics actions and reads its texts and
 * content descriptions.
 */
package unnamed

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.galnevia.ui.DiscoverStationsActivity
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioTag
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import javax.imageio.ImageIO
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
import org.robolectric.android.controller.ActivityController
import unnamed.search.SearchUiState
import unnamed.search.SearchType

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * There is one per test instance, closed in close; one test closes it early to make the
     * directory unreachable.
     */
    private val standIn = DirectoryStandIn(0)

    /**
     * Every activity Screen builds is kept here, so close can pause, stop and destroy them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // closed screens leave no Compose frame pending into the next test
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        standIn.close()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        System.clearProperty("directory.url")
    }

    private fun model(): SearchViewModel {
        // Set before the view model is built, pointing its searches at this test's port.
        System.setProperty("directory.url", "http://127.0.0.1:${standIn.port()}/")
        val repository = StationRepository(AppDatabase.provider.getInstance(context).stationDao())
        return ScreenState(repository, context, 19.toByte()).invoke() as SearchViewModel
    }

    private val SearchViewModel.state get() = uiState.value as SearchUiState
    private fun SearchViewModel.names() = state.results.map { (it as DiscoverItem).name }

    /** Runs the main looper until the pending search has answered. */
    private fun SearchViewModel.settle(ms: Long = 0) {
        // First moves main-looper time forward by ms so a debounce timer can fire. It then idles
        // and polls until the state is not searching and no pending job is active. It gives up
        // quietly after 500 rounds of 20 ms, about 10 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The != true check counts a null pending job as finished.
            if (!state.searching && searchSource.pending?.isActive != true) return
            Thread.sleep(20)
        }
    }

    @Test
    fun typingSearchesByNameAfter400Ms() {
        val model = model()
        model.onQueryChange("jazz")
        // At 399 ms nothing has run yet; one more millisecond reaches 400 and the name search
        // answers.
        model.settle(399)
        assertEquals(emptyList<String>(), model.names())
        model.settle(1)
        assertEquals(listOf("Jazz Corner", "Jazz Night"), model.names())
        model.onQueryChange("nothing here")
        model.settle(400)
        assertEquals(emptyList<String>(), model.names())
        // A query with no match gives empty results and no error, which keeps "nothing found"
        // apart from a failure.
        assertEquals(null, model.state.error)
    }

    @Test
    fun addingAResultPutsItInTheLibraryOnce() {
        val model = model()
        model.onQueryChange("night")
        model.settle(400)
        // single() also checks that "night" matches exactly one station.
        val item = model.state.results.single() as DiscoverItem
        runBlocking { model.add(item) }
        assertEquals(setOf(item.id), model.state.addedIds)
        // A second add of the same item still leaves one library row, as the next lines check.
        runBlocking { model.add(item) }
        val library = runBlocking { model.stationRepository.getAll() }
        assertEquals(listOf("Jazz Night" to "http://127.0.0.1:8000/night"), library.map { it.name to it.streamUrl })
        // The stored station keeps the directory item's id as its radioBrowserUuid.
        assertEquals(item.id, library.single().radioBrowserUuid)
    }

    @Test
    fun addingAResultStoresTheIconItsHomepageLinks() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = if (exchange.requestURI.path == "/logo.png") png else "<head><link rel=\"icon\" href=\"/logo.png\"></head>".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val model = model()
            // The item's homepage argument is the site's root, from which the icon must be found
            // through the page's link.
            val item = DiscoverItem("u1", "Home Radio", "http://127.0.0.1:1/home", "", "", 0, false, "", "", 0, "http://127.0.0.1:${site.address.port}/", "", null, false)
            runBlocking { model.add(item) }
            // The stored station's customIcon path; the !! fails the test when no icon was saved.
            val icon = File(runBlocking { model.stationRepository.getAll() }.single().customIcon!!)
            assertEquals(File(context.filesDir, "station_icons").canonicalFile, icon.parentFile.canonicalFile)
        } finally {
            site.stop(0)
        }
    }

    @Test
    fun aRepeatedSearchIsAnsweredFromTheCacheWhileTheDirectoryIsDown() {
        val model = model()
        model.onQueryChange("jazz")
        model.settle(400)
        // After this, new requests to the directory fail to connect.
        standIn.close()
        model.onQueryChange("rock")
        model.settle(400)
        // The error text is also the assertion message, so a different failure shows what it said.
        assertTrue(model.state.error!!, model.state.error!!.startsWith("Failed to connect"))
        model.onQueryChange("jazz")
        model.settle(400)
        // The earlier "jazz" results come back although the directory is closed, so answers are
        // kept per query.
        assertEquals(listOf("Jazz Corner", "Jazz Night"), model.names())
    }

    @Test
    fun nearbySearchesAroundTheLastLocationNearestFirstAndFindsNothingWithoutOne() {
        val model = model()
        model.setSearchType(SearchType.NEARBY)
        model.markRequested()
        // Without permission or a known location, a nearby search gives empty results and no
        // error.
        model.settle()
        assertEquals(emptyList<String>(), model.names())
        assertEquals(null, model.state.error)
        // Grants coarse location, enables the network provider and gives it a last known fix.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 48.2; longitude = 11.6 })
        // Switching to NAME and back to NEARBY before markRequested sets up a fresh nearby request
        // now that a location exists.
        model.setSearchType(SearchType.NAME)
        model.setSearchType(SearchType.NEARBY)
        model.markRequested()
        model.settle()
        // The results are ordered nearest first; the first one lies within 1 of a distance of 7.
        assertEquals(listOf("Jazz Night", "Rock Antenna", "Jazz Corner", "News Hour", "Radio Clasica"), model.names())
        assertEquals(7.0, (model.state.results[0] as DiscoverItem).distance!!, 1.0)
    }

    @Test
    fun switchingTheTypeClearsQueryAndResultsAndCountrySearchesCountries() {
        val model = model()
        model.onQueryChange("jazz")
        model.settle(400)
        model.setSearchType(SearchType.COUNTRY)
        // Switching the type clears query and results at once, without any settling.
        assertEquals("", model.state.query)
        assertEquals(emptyList<String>(), model.names())
        model.onQueryChange("Germany")
        model.settle(400)
        // Typing a country name gives the same stations as countrycode=DE in DirectoryTest.
        assertEquals(listOf("Rock Antenna", "Jazz Night"), model.names())
    }

    @Test
    fun genreSuggestionsComeFromTheTagCacheAndAHintSearchesAtOnce() {
        val model = model()
        model.settle()
        // The tags are written straight into the cache the view model reads its suggestions from.
        runBlocking { model.tagRepository.cache.replaceAll(listOf(RadioTag("jazz", 9), RadioTag("jazz fusion", 2), RadioTag("rock", 5))) }
        model.setSearchType(SearchType.GENRE)
        model.onQueryChange("ja")
        model.settle()
        // The prefix "ja" matches both jazz tags and not rock.
        assertEquals(listOf("jazz", "jazz fusion"), model.state.genreSuggestions)
        model.applyHint("jazz")
        // settle with no extra time still gets results, so applying a hint searches without the
        // 400 ms debounce.
        model.settle()
        assertEquals("jazz", model.state.appliedHint)
        assertEquals(listOf("Jazz Corner", "Jazz Night"), model.names())
        assertTrue(model.state.searched)
    }

    /**
     * The traversal is pre-order, so labels come back in the order the screen builds them.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    /**
     * Collects both Text values and ContentDescription strings, so icons with descriptions count
     * as labels too.
     */
    private fun SemanticsNode.labels() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** The discover screen against the stand-in; nodes() its semantics, labels() its texts. */
    private inner class Screen {
        val root = run {
            System.setProperty("directory.url", "http://127.0.0.1:${standIn.port()}/")
            // The property is set before the activity is built. The ViewRootForTest is the first
            // child of the first child of the content view.
            val activity = Robolectric.buildActivity(DiscoverStationsActivity::class.java).setup().also { opened += it }.get()
            (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        }
        fun nodes() = root.semanticsOwner.unmergedRootSemanticsNode.all()
        fun labels() = root.semanticsOwner.unmergedRootSemanticsNode.labels()
        /**
         * The first node that accepts SetText is taken to be the search field.
         */
        fun type(text: String) = nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        /**
         * Clicks the first clickable node whose own subtree carries the label.
         */
        fun tap(label: String) = nodes().first { SemanticsActions.OnClick in it.config && label in it.labels() }.config[SemanticsActions.OnClick].action!!()
        fun waitFor(label: String) {
            var tries = 0
            // Stops after 500 rounds of 20 ms without failing, leaving the test's assertion to
            // report what is missing.
            while (label !in labels() && tries++ < 500) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                // the lazy list composes its rows when laid out
                @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) root.measureAndLayoutForTest()
            }
        }
    }

    @Test
    fun theCountryTabHintsCountriesOfTheListAndATappedHintSearchesIt() {
        val screen = Screen()
        screen.tap("Country")
        // On the Country tab, "Germ" brings up the Germany hint; tapping it runs the country
        // search.
        screen.type("Germ")
        screen.waitFor("Germany")
        screen.tap("Germany")
        screen.waitFor("Jazz Night")
        // The filter keeps the screen order of the result names; Jazz Corner must not appear.
        assertEquals(listOf("Rock Antenna", "Jazz Night"), screen.labels().filter { it in setOf("Rock Antenna", "Jazz Night", "Jazz Corner") })
    }

    @Test
    fun rowsShowVotesCompactAndTheSslWarningOfTheirStation() {
        val screen = Screen()
        screen.type("o")
        // Moves 400 ms of main-looper time forward, so the typed query passes the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        screen.waitFor("999")
        val shown = setOf("Jazz Corner", "Rock Antenna", "Radio Clasica", "1.2k", "3.4M", "999", context.getString(com.galnevia.R.string.discover_ssl_warning))
        // Votes show compact, as 1.2k and 3.4M, while 999 stays as it is. The warning string
        // appears only after Rock Antenna, the station with the SSL problem.
        assertEquals(listOf("Jazz Corner", "1.2k", "Rock Antenna", "3.4M", "Certificate problem", "Radio Clasica", "999"), screen.labels().filter { it in shown })
    }
}
