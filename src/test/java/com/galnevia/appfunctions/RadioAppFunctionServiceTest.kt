/*
 * Drives RadioAppFunctionService through the binder it returns from onBind, the way an outside
 * caller would, and checks what a play request does with stations saved in the database. Each test
 * starts with two stations seeded by saveStations. It sends requests through call, which turns the
 * result consumer into a CompletableFuture, then reads both the typed result and the service-start
 * intents Robolectric records. After each test the service is destroyed and the shared database is
 * closed and cleared, so the next test opens a new one.
 */
package com.galnevia.appfunctions

import android.content.Intent
import android.os.CancellationSignal
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import com.galnevia.ui.RadioPlaybackService
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppFunctionResult
import unnamed.AppFunctionService
import unnamed.CallSuccess
import unnamed.ExecuteAppFunctionRequest
import unnamed.FunctionDataBuilder
import unnamed.FunctionErrorResult
import unnamed.FunctionUnavailableException
import unnamed.PlaybackFunctionSpec
import unnamed.ResultConsumer

@RunWith(RobolectricTestRunner::class)
class RadioAppFunctionServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    // Binds the service as the system does; each call sends it one execute request, as an agent's call arrives.
    private val intent = Intent("android.app.appfunctions.AppFunctionService").setClass(context, RadioAppFunctionService::class.java)
    private val controller = Robolectric.buildService(RadioAppFunctionService::class.java, intent).create()
    private val binding = controller.get().onBind(intent) as AppFunctionService.Binding

    @Before
    fun saveStations() = runBlocking {
        val dao = AppDatabase.getInstance(context).stationDao()
        dao.insert(RadioStation(name = "Jazz FM", streamUrl = "http://127.0.0.1:8000/jazz"))
        dao.insert(RadioStation(name = "Rock One", streamUrl = "http://127.0.0.1:8000/rock"))
        // runBlocking returns its last expression; ending with Unit keeps this method's return
        // type Unit, as JUnit expects of a @Before method.
        Unit
    }

    @After
    fun closeDatabase() {
        controller.destroy()
        AppDatabase.INSTANCE?.close()
        // INSTANCE is set to null after closing so no later test can reach the closed database
        // through it.
        AppDatabase.INSTANCE = null
    }

    /**
     * Builds one request whose only parameter is stationName and returns a future that the
     * consumer completes. The default signal is never cancelled; only
     * cancelledCallLeavesOtherCallsRunning passes its own.
     */
    private fun call(functionId: String, stationName: String, signal: CancellationSignal = CancellationSignal()): CompletableFuture<AppFunctionResult> {
        val parameters = FunctionDataBuilder("").putString("stationName", stationName).build()
        val result = CompletableFuture<AppFunctionResult>()
        binding.executeAppFunction(
            ExecuteAppFunctionRequest(context.packageName, functionId, parameters, false, null),
            signal,
            ResultConsumer { result.complete(it) },
        )
        return result
    }

    /**
     * Blocks for at most ten seconds; if the service never calls the consumer, get throws
     * TimeoutException and the test fails.
     */
    private fun execute(functionId: String, stationName: String) = call(functionId, stationName).get(10, TimeUnit.SECONDS)

    @Test
    fun agentPlaysSavedStationByName() {
        // The lower-case name still finds the station saved as Jazz FM, so the lookup the test
        // expects ignores case.
        val result = execute(PlaybackFunctionSpec.PLAY_STATION.id, "jazz fm") as CallSuccess

        assertEquals(
            PlaybackActionResult("Jazz FM", "http://127.0.0.1:8000/jazz"),
            `$PlaybackActionResultFactory`().fromAppFunctionData(result.returnValue),
        )
        // nextStartedService removes and returns the oldest recorded start, here the one start
        // made by the play request.
        val started = shadowOf(context).nextStartedService
        assertEquals(RadioPlaybackService::class.java.name, started.component!!.className)
        assertEquals("Jazz FM", started.getStringExtra("station_name"))
        assertEquals("http://127.0.0.1:8000/jazz", started.getStringExtra("stream_url"))
    }

    @Test
    fun unknownStationOrFunctionGivesErrorResultAndPlaysNothing() {
        val unknownStation = execute(PlaybackFunctionSpec.PLAY_STATION.id, "nothing") as FunctionErrorResult
        assertEquals("No saved station is named nothing", unknownStation.error.message)

        // An id the service does not offer comes back as a FunctionUnavailableException inside the
        // result, not as a thrown error, and neither bad call starts a service.
        val unknownFunction = execute("com.galnevia.appfunctions.BaseRadioAppFunctionService#stop", "Jazz FM") as FunctionErrorResult
        assertTrue(unknownFunction.error is FunctionUnavailableException)
        assertNull(shadowOf(context).nextStartedService)
    }

    @Test
    fun cancelledCallLeavesOtherCallsRunning() {
        val signal = CancellationSignal()
        signal.cancel()
        call(PlaybackFunctionSpec.PLAY_STATION.id, "Rock One", signal)

        // The service launches a call before it listens for its cancel, so whether the cancelled
        // call still ends is a race; the cancel reaches that call's job alone, and the other call ends.
        assertTrue(execute(PlaybackFunctionSpec.PLAY_STATION.id, "Jazz FM") is CallSuccess)
        // generateSequence drains the recorded starts until it gets null, and any stops at the
        // first Jazz FM start. A Rock One start from the cancelled call, if it ran, is skipped
        // over.
        assertTrue(generateSequence { shadowOf(context).nextStartedService }.any { it.getStringExtra("station_name") == "Jazz FM" })
    }
}
