package unnamed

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
import java.time.Duration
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
import unnamed.search.is0
import unnamed.search.vr0

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val standIn = DirectoryStandIn(0)

    @After
    fun close() {
        standIn.close()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        System.clearProperty("directory.url")
    }

    private fun model(): SearchViewModel {
        System.setProperty("directory.url", "http://127.0.0.1:${standIn.port()}/")
        val repository = StationRepository(AppDatabase.provider.getInstance(context).stationDao())
        return ScreenState(repository, context, 19.toByte()).invoke() as SearchViewModel
    }

    private val SearchViewModel.state get() = uiState.value as is0
    private fun SearchViewModel.names() = state.c.map { (it as DiscoverItem).name }

    /** Runs the main looper until the pending search has answered. */
    private fun SearchViewModel.settle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!state.d && searchSource.m?.job?.isActive != true) return
            Thread.sleep(20)
        }
    }

    @Test
    fun typingSearchesByNameAfter400Ms() {
        val model = model()
        model.onQueryChange("jazz")
        model.settle(399)
        assertEquals(emptyList<String>(), model.names())
        model.settle(1)
        assertEquals(listOf("Jazz Corner", "Jazz Night"), model.names())
        model.onQueryChange("nothing here")
        model.settle(400)
        assertEquals(emptyList<String>(), model.names())
        assertEquals(null, model.state.f)
    }

    @Test
    fun addingAResultPutsItInTheLibraryOnce() {
        val model = model()
        model.onQueryChange("night")
        model.settle(400)
        val item = model.state.c.single() as DiscoverItem
        runBlocking { model.add(item) }
        assertEquals(setOf(item.id), model.state.g)
        runBlocking { model.add(item) }
        val library = runBlocking { model.writerFacade.getAll() }
        assertEquals(listOf("Jazz Night" to "http://127.0.0.1:8000/night"), library.map { it.name to it.streamUrl })
        assertEquals(item.id, library.single().radioBrowserUuid)
    }

    @Test
    fun switchingTheTypeClearsQueryAndResultsAndCountrySearchesCountries() {
        val model = model()
        model.onQueryChange("jazz")
        model.settle(400)
        model.setSearchType(vr0.COUNTRY)
        assertEquals("", model.state.a)
        assertEquals(emptyList<String>(), model.names())
        model.onQueryChange("Germany")
        model.settle(400)
        assertEquals(listOf("Rock Antenna", "Jazz Night"), model.names())
    }

    @Test
    fun genreSuggestionsComeFromTheTagCacheAndAHintSearchesAtOnce() {
        val model = model()
        model.settle()
        runBlocking { model.repository.cache.replaceAll(listOf(RadioTag("jazz", 9), RadioTag("jazz fusion", 2), RadioTag("rock", 5))) }
        model.setSearchType(vr0.GENRE)
        model.onQueryChange("ja")
        model.settle()
        assertEquals(listOf("jazz", "jazz fusion"), model.state.m)
        model.applyHint("jazz")
        model.settle()
        assertEquals("jazz", model.state.l)
        assertEquals(listOf("Jazz Corner", "Jazz Night"), model.names())
        assertTrue(model.state.e)
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun rowsShowVotesCompactAndTheSslWarningOfTheirStation() {
        System.setProperty("directory.url", "http://127.0.0.1:${standIn.port()}/")
        val activity = Robolectric.buildActivity(DiscoverStationsActivity::class.java).setup().get()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun nodes() = root.semanticsOwner.unmergedRootSemanticsNode.all()
        fun labels() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("o"))
        var tries = 0
        while ("999" !in labels() && tries++ < 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // the lazy list composes its rows when laid out
            @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) root.measureAndLayoutForTest()
            Thread.sleep(20)
        }
        val shown = setOf("Jazz Corner", "Rock Antenna", "Radio Clasica", "1.2k", "3.4M", "999", context.getString(com.galnevia.R.string.discover_ssl_warning))
        assertEquals(listOf("Jazz Corner", "1.2k", "Rock Antenna", "3.4M", "Certificate problem", "Radio Clasica", "999"), labels().filter { it in shown })
    }
}
