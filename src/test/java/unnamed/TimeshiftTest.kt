/*
 * Tests how Timeshift maps a position in a two-minute window to a byte offset in the recording,
 * and how playback of a finished recording ends. timeshift() fakes a recording by setting the
 * reader's totalBytes to 16 bytes per millisecond, with a start time recordedMs ago. So every
 * expected offset is a time in milliseconds times 16.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeshiftTest {
    @get:Rule val folder = TemporaryFolder()

    // 16 bytes a millisecond recorded for recordedMs, in a window of two minutes.
    private fun timeshift(recordedMs: Long): Timeshift {
        // maxBytes of Long.MAX_VALUE puts no limit on the recording.
        val reader = IcyStreamReader("http://127.0.0.1/x", folder.newFile(), Long.MAX_VALUE)
        reader.totalBytes.set(recordedMs * 16)
        return Timeshift(reader, System.currentTimeMillis() - recordedMs, 0L, 120_000L)
    }

    /**
     * The tolerance of 400 bytes is 25 ms at 16 bytes a millisecond, allowing for time passing
     * between setup and the call.
     */
    private fun assertNear(expected: Long, actual: Long) = assertEquals(expected.toDouble(), actual.toDouble(), 400.0)

    @Test
    fun positionsCountFromTheStartOfTheWindowThatEndsAtLive() {
        val filling = timeshift(60_000L)
        // The window reaches back before the recording started: its start is the first byte.
        assertNear(0L, filling.positionFor(0L))
        // With 60 s recorded in a 120 s window, the window's end, 120000, is the last byte, 60000
        // × 16. Position 105000 is 105000 − 60000 = 45000 ms into the recording.
        assertNear(60_000L * 16, filling.positionFor(120_000L))
        assertNear(45_000L * 16, filling.positionFor(105_000L))

        val full = timeshift(200_000L)
        // With 200 s recorded, the window starts 80 s in: position 0 gives 80000 × 16, and 105000
        // gives 185000 × 16.
        assertNear(80_000L * 16, full.positionFor(0L))
        assertNear(185_000L * 16, full.positionFor(105_000L))
    }

    @Test
    fun playingBackAFinishedRecordingEndsAtItsLastByte() {
        val reader = IcyStreamReader("http://127.0.0.1/x", folder.newFile().apply { writeBytes(ByteArray(4)) }, Long.MAX_VALUE)
        reader.totalBytes.set(4)
        reader.stopped.set(true)
        // As the service plays from the recording
        val source = BufferedFileDataSource(reader.outputFile, { reader.totalBytes.get() }, { 0L }, { reader.stopped.get() })
        source.open(DataSpec(Uri.EMPTY))
        val buffer = ByteArray(8)
        assertEquals(4, source.read(buffer, 0, 8))
        // Once stopped, the source returns the 4 bytes and then END_OF_INPUT instead of waiting
        // for more data.
        assertEquals(C.RESULT_END_OF_INPUT, source.read(buffer, 0, 8))
    }
}
