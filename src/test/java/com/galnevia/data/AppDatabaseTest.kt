/*
 * Checks that the Room database behind AppDatabase keeps stations, wake alarms and tags, enforces
 * unique station names and URLs, and finds or deletes single rows by id. The tests write through
 * StationRepository and the three DAOs, then compare what comes back. One test closes the database
 * and reopens it by clearing AppDatabase.INSTANCE. After each test the shared instance is closed
 * and cleared, so every test starts from a new database.
 */
package com.galnevia.data

import androidx.room.util.performSuspending
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConflictMode
import unnamed.StationRepository

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Reduces stations to their names so that order checks compare plain lists.
     */
    private suspend fun names(repository: StationRepository) = repository.getAll().map { it.name }

    @Test
    fun storesStationsAlarmsAndTagsAcrossReopening() = runBlocking {
        val database = AppDatabase.provider.getInstance(context)
        val repository = StationRepository(database.stationDao())
        val jazz = repository.insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1/jazz", sortOrder = 1))!!
        val rock = repository.insert(RadioStation(name = "Rock One", streamUrl = "http://127.0.0.1/rock"))!!
        // Jazz FM, given sortOrder 1, comes after Rock One, which was given no sortOrder.
        // saveOrder then puts the stations in the order of the list it receives.
        assertEquals(listOf("Rock One", "Jazz FM"), names(repository))
        database.stationDao().saveOrder(listOf(jazz, rock))
        assertEquals(listOf("Jazz FM", "Rock One"), names(repository))

        val alarms = database.alarmDao()
        val alarmId = alarms.insert(WakeAlarm(0, true, 7, 30, "Jazz FM", "http://127.0.0.1/jazz"))
        alarms.update(alarms.getById(alarmId)!!.copy(enabled = false, hour = 8))
        assertEquals(WakeAlarm(alarmId, false, 8, 30, "Jazz FM", "http://127.0.0.1/jazz"), alarms.getAll().single())

        database.tagDao().replaceAll(listOf(RadioTag("jazz", 10), RadioTag("rock", 5)))
        database.tagDao().replaceAll(listOf(RadioTag("jazz", 12), RadioTag("news", 3), RadioTag("jazzrock", 4)))
        // Three rows remain, not five, so the second replaceAll drops the first set before
        // writing. search returns jazz and jazzrock, in that order, and leaves out news.
        assertEquals(3, database.tagDao().count())
        assertEquals(listOf("jazz", "jazzrock"), database.tagDao().search("jazz").map { it.tag })

        database.close()
        AppDatabase.INSTANCE = null
        val reopened = AppDatabase.getInstance(context)
        assertEquals(listOf("Jazz FM", "Rock One"), names(StationRepository(reopened.stationDao())))
        assertEquals(1, reopened.alarmDao().getAll().size)
        // performSuspending runs the block on a database connection. onValidateSchema, from Room's
        // AppDatabase_Impl open delegate, compares the reopened tables with the schema Room
        // expects, and expectedFoundMsg describes any mismatch.
        val schema = performSuspending(reopened, true, false) { (reopened as AppDatabase_Impl).createOpenDelegate().onValidateSchema(it) }
        assertTrue(schema.expectedFoundMsg, schema.isValid)
    }

    @Test
    fun stationNamesAndUrlsStayUnique() = runBlocking {
        val repository = StationRepository(AppDatabase.getInstance(context).stationDao())
        val id = repository.insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1/jazz"))!!
        // With ConflictMode.SKIP, a clash on either the URL or the name gives a null result; the
        // default mode throws instead.
        assertNull(repository.insert(RadioStation(name = "Other", streamUrl = "http://127.0.0.1/jazz"), ConflictMode.SKIP))
        assertNull(repository.insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1/other"), ConflictMode.SKIP))
        try {
            repository.insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1/third"))
            fail("a plain insert of a taken name must fail")
        } catch (expected: Exception) {
        }
        assertEquals(listOf("Jazz FM"), names(repository))
        // A station's own URL and name do not count against it.
        assertFalse(repository.isUrlTaken("http://127.0.0.1/jazz", id))
        // With 0L, an id no saved row has, the URL counts as taken and Jazz FM becomes Jazz FM 2.
        assertTrue(repository.isUrlTaken("http://127.0.0.1/jazz", 0L))
        assertEquals("Jazz FM", repository.uniqueName("Jazz FM", id))
        assertEquals("Jazz FM 2", repository.uniqueName("Jazz FM", 0L))
    }

    @Test
    fun getByIdAndDeleteByIdFindOnlyTheirRow() = runBlocking {
        val database = AppDatabase.getInstance(context)
        val dao = database.stationDao()
        // The emoji in customIcon comes back unchanged from getById.
        val id = dao.insert(RadioStation(name = "News 24", streamUrl = "http://127.0.0.1/news", customIcon = "📻"))!!
        assertEquals("📻", dao.getById(id)!!.customIcon)
        assertEquals(id, dao.getByStreamUrl("http://127.0.0.1/news")!!.id)
        assertNull(dao.getById(id + 1))
        // id + 1 names no row: getById returns null for it, and deleteById on it must not throw.
        dao.deleteById(id + 1)
        dao.deleteById(id)
        assertNull(dao.getById(id))
        val alarms = database.alarmDao()
        val alarmId = alarms.insert(WakeAlarm(0, true, 6, 0, null, null))
        alarms.deleteById(alarmId)
        assertNull(alarms.getById(alarmId))
    }
}
