/*
 * Tests the station directory client and the tag cache against local HTTP servers. Each helper
 * passes the server's base URL through the "directory.url" system property, and close clears it
 * again. Searches run against DirectoryStandIn, parsing runs on literal JSON, and tag sync runs
 * against tagServer. tagServer's handler counts requests, so a test can tell whether a sync
 * reached the network at all.
 */
package unnamed

import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioTag
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DirectoryTest {
    /**
     * Opened from the provider for each test instance; close drops INSTANCE so the next test opens
     * a new one.
     */
    private val database = AppDatabase.provider.getInstance(RuntimeEnvironment.getApplication())
    /**
     * Incremented by tagServer's handler on the server's thread and read by the test after sync
     * has returned.
     */
    private var requests = 0

    @After
    fun close() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        System.clearProperty("directory.url")
    }

    private fun directory(port: Int): MultiRoleHolder {
        System.setProperty("directory.url", "http://127.0.0.1:$port/")
        return MultiRoleHolder(2.toByte())
    }

    /** A directory whose json/tags lists count tags. */
    private fun tagServer(count: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Each tag's stationcount equals its index; tagServer(2) answers
        // [{"name":"tag0","stationcount":0},{"name":"tag1","stationcount":1}].
        createContext("/json/tags") { exchange ->
            requests++
            val body = (0 until count).joinToString(",", "[", "]") { "{\"name\":\"tag$it\",\"stationcount\":$it}" }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Port 0 lets the system choose a free port, which sync reads back from server.address.
        start()
    }

    /**
     * Builds a fresh TagRepository whose cache is this test's tagDao, so whatever the sync stores
     * can be read straight from the database.
     */
    private fun sync(server: HttpServer) = runBlocking {
        System.setProperty("directory.url", "http://127.0.0.1:${server.address.port}/")
        val repository = TagRepository()
        repository.cache = database.tagDao()
        TagSyncer(repository).invoke()
    }

    @Test
    fun searchByNameTagAndCountryGivesTheDirectorysMatches() {
        val standIn = DirectoryStandIn(0)
        // The finally block closes the server even when an assertion fails.
        try {
            val directory = directory(standIn.port())
            // Each search appends its query to the holder's primary address and keeps only the
            // result names.
            fun search(query: String) = directory.fetchStations(
                UrlBuilder().parse(directory.primary as ParsedUrl, "json/stations/search?$query").build()
            ).map { (it as DiscoverItem).name }
            assertEquals(listOf("Jazz Corner", "Jazz Night"), search("name=jazz"))
            // The country search gives Rock Antenna before Jazz Night, in the order the directory
            // answers. A name with no match gives an empty list, not an error.
            assertEquals(listOf("Rock Antenna", "Jazz Night"), search("countrycode=DE"))
            assertEquals(listOf("Radio Clasica"), search("tag=classical"))
            assertEquals(emptyList<String>(), search("name=nothing"))
        } finally {
            standIn.close()
        }
    }

    @Test
    fun parsingPrefersTheResolvedUrlAndSkipsStationsWithoutNameOrUrl() {
        // Entry A has an empty url_resolved, so its url is used and its padded name is trimmed.
        // B's url_resolved wins over its url. Entries with an empty name, with no url, or that are
        // not objects (the 7) are dropped.
        val items = MultiRoleHolder.parseStations(
            """[{"name":" A ","url":"http://a","url_resolved":"","votes":5,"ssl_error":1,"hls":1,"distance":2500},
               {"name":"B","url":"http://b0","url_resolved":"http://b","ssl_error":2},
               {"name":"","url":"http://c"},{"name":"D"},7]"""
        ).map { it as DiscoverItem }
        assertEquals(listOf("A", "B"), items.map { it.name })
        assertEquals(listOf("http://a", "http://b"), items.map { it.url })
        // ssl_error 1 and hls 1 set the flags, while B's ssl_error 2 leaves hasSslIssue false.
        assertTrue(items[0].hasSslIssue && items[0].hls)
        assertFalse(items[1].hasSslIssue)
        // A distance of 2500 comes back as 2.5; B has no distance field, so it is null.
        assertEquals(2.5, items[0].distance!!, 0.0)
        assertNull(items[1].distance)
    }

    @Test
    fun tagSyncFillsTheCacheFromTheDirectory() {
        val server = tagServer(2000)
        try {
            sync(server)
            assertEquals(2000, runBlocking { database.tagDao().count() })
            // An exact name search finds the last of the 2000 tags with its count.
            assertEquals(listOf(RadioTag("tag1999", 1999)), runBlocking { database.tagDao().search("tag1999") })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun tagSyncKeepsTheCacheWhenFewerThan2000ArriveAndSkipsAFullCache() {
        val server = tagServer(1999)
        try {
            // Seeds a one-tag cache. The sync below makes its one request, but 1999 tags are fewer
            // than 2000, so the cached tag is kept.
            runBlocking { database.tagDao().replaceAll(listOf(RadioTag("jazz", 3))) }
            sync(server)
            assertEquals(1, requests)
            assertEquals(1, runBlocking { database.tagDao().count() })

            // With 2000 tags cached, the next sync makes no request: the count stays at 1.
            runBlocking { database.tagDao().replaceAll((0 until 2000).map { RadioTag("cached$it", 1) }) }
            sync(server)
            assertEquals(1, requests)
        } finally {
            server.stop(0)
        }
    }
}
