package com.galnevia.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.galnevia.R
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ComponentAdapter
import unnamed.ImportResult
import unnamed.StationRepository
import unnamed.StreamStandIn
import unnamed.exportStations
import unnamed.importFile

@RunWith(RobolectricTestRunner::class)
class StationBackupTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val repository get() = StationRepository(AppDatabase.getInstance(activity).stationDao())

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun runOnScreen(block: suspend () -> Unit) {
        val job = activity.lifecycleScope.launch { block() }
        settleUntil { job.isCompleted }
    }

    private fun file(name: String, text: String) = File(activity.cacheDir, name).apply { writeText(text) }

    private fun import(file: File): String? {
        runOnScreen { importFile(activity, Uri.fromFile(file), repository) }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun exportedStationsImportBackIntoAnEmptyLibraryAndCountAsDuplicatesTheSecondTime() {
        val icons = File(activity.filesDir, "station_icons").apply { mkdirs() }
        val icon = File(icons, "0b7d6c2e-3f52-4a51-9d0e-1c2b3a4d5e6f.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            repository.insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1:8000/jazz", customIcon = icon.path, description = "Smooth"))
            repository.insert(RadioStation(name = "Rock One", streamUrl = "http://127.0.0.1:8000/rock", customIcon = "🎸", isHls = true))
            repository.insert(RadioStation(name = "News", streamUrl = "http://127.0.0.1:8000/news", radioBrowserUuid = "u-1"))
        }
        val target = File(activity.cacheDir, "backup.json")
        val export = activity.lifecycleScope.launch { exportStations(activity, repository, "2026") }
        settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("galnevia-stations-2026.json", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        settleUntil { export.isCompleted }
        assertNull(ShadowToast.getTextOfLatestToast())

        runBlocking { repository.getAll().forEach { repository.dao.deleteById(it.id) } }
        icon.delete()
        assertEquals(activity.getString(R.string.import_result, 3, 0), import(target))
        val stations = runBlocking { repository.getAll() }.associateBy { it.name }
        assertEquals(setOf("Jazz FM", "Rock One", "News"), stations.keys)
        assertEquals(true, File(stations["Jazz FM"]!!.customIcon!!).isFile)
        assertEquals("Smooth", stations["Jazz FM"]!!.description)
        assertEquals("🎸", stations["Rock One"]!!.customIcon)
        assertEquals(true, stations["Rock One"]!!.isHls)
        assertEquals("u-1", stations["News"]!!.radioBrowserUuid)
        assertEquals(activity.getString(R.string.import_result, 0, 3), import(target))
    }

    @Test
    fun anEmptyLibraryIsNotExported() {
        runOnScreen { exportStations(activity, repository, "2026") }
        assertEquals(activity.getString(R.string.export_stations_empty), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    @Test
    fun eachPlaylistFormatImportsItsEntries() {
        val m3u = "#EXTM3U\n#EXTINF:-1,Jazz FM\nhttp://127.0.0.1:8000/jazz\n#EXTVLCOPT:x\nhttp://127.0.0.1:8000/rock\n"
        assertEquals(activity.getString(R.string.import_result, 2, 0), import(file("a.m3u", m3u)))
        val pls = "\n[playlist]\nFile10=http://127.0.0.1:8000/ten\nTitle10=Ten\nFile2=http://127.0.0.1:8000/two\nTitle2= \nTitle3=Orphan\nNumberOfEntries=2\n"
        assertEquals(activity.getString(R.string.import_result, 2, 0), import(file("b.pls", pls)))
        val opml = "<opml><body><outline text=\"Opml One\" xmlUrl=\"http://127.0.0.1:8000/o1\"/>" +
            "<outline title=\"Opml Two\" url=\"http://127.0.0.1:8000/o2\"/><outline text=\"No url\"/></body></opml>"
        assertEquals(activity.getString(R.string.import_result, 2, 0), import(file("c.opml", opml)))
        val stations = runBlocking { repository.getAll() }.associate { it.name to it.streamUrl }
        assertEquals(
            mapOf(
                "Jazz FM" to "http://127.0.0.1:8000/jazz", "http://127.0.0.1:8000/rock" to "http://127.0.0.1:8000/rock",
                "http://127.0.0.1:8000/two" to "http://127.0.0.1:8000/two", "Ten" to "http://127.0.0.1:8000/ten",
                "Opml One" to "http://127.0.0.1:8000/o1", "Opml Two" to "http://127.0.0.1:8000/o2",
            ),
            stations,
        )
        assertEquals(activity.getString(R.string.import_result, 0, 2), import(file("d.m3u", m3u)))
    }

    @Test
    fun backupEntriesAreCheckedOneByOne() {
        val backup = """[{"name":" Jazz FM ","streamUrl":"http://127.0.0.1:8000/jazz","iconData":"%%","customIcon":"🎷","genre":"jazz"},
            {"name":"Other","streamUrl":"http://127.0.0.1:8000/jazz"},{"name":"","streamUrl":"http://x"},7,
            {"name":"Emoji","streamUrl":"http://127.0.0.1:8000/e","customIcon":"🎷","description":null}]"""
        val result = runBlocking { repository.store.importStations(activity, backup) }
        assertEquals(ImportResult(2, 1, 2), result)
        val jazz = runBlocking { repository.getAll() }.first { it.name == "Jazz FM" }
        assertNull(jazz.customIcon)
        assertEquals("jazz", jazz.description)
    }

    @Test
    fun unreadableOrUnknownFilesShowTheImportError() {
        assertEquals(activity.getString(R.string.import_error), import(file("e.txt", "just text")))
        assertEquals(activity.getString(R.string.import_error), import(file("f.json", "[{broken")))
        assertEquals(activity.getString(R.string.import_error), import(File(activity.cacheDir, "missing.json")))
    }

    @Test
    fun aStreamIsReachableWhenItAnswersWithAudio() = StreamStandIn(0).use { server ->
        val probe = ComponentAdapter(21.toByte())
        assertEquals(true, runBlocking { probe.isReachable(server.url("jazz")) })
        assertEquals(false, runBlocking { probe.isReachable("http://127.0.0.1:1/jazz") })
        assertEquals(false, runBlocking { probe.isReachable("not a url") })
    }

    @Test
    fun curatedStationsAreRestoredOnce() {
        val model = unnamed.SettingsViewModel(repository, unnamed.AppVersionProvider(activity), "2.0", false)
        runBlocking { repository.insert(RadioStation(name = "Mine", streamUrl = "http://ice1.somafm.com/groovesalad-128-mp3")) }
        assertEquals(4, runBlocking { model.restoreCuratedStations(activity) })
        assertEquals(0, runBlocking { model.restoreCuratedStations(activity) })
        assertEquals(4, runBlocking { repository.getAll() }.count { it.isCurated })
    }
}
