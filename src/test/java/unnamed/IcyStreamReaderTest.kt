/*
 * Tests IcyStreamReader, which reads a stream where a metadata block follows every metaInterval
 * audio bytes. It writes only the audio to outputFile and reports each new stream title. feed
 * pushes chunks through writeAndParse, passing the running written count from one call to the
 * next. Other tests check that the codec is found from the first audio bytes or from a
 * Content-Type value.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

class IcyStreamReaderTest {
    @get:Rule val folder = TemporaryFolder()

    private fun reader(maxBytes: Long = 1000, metaInterval: Int = 4) =
        IcyStreamReader("http://127.0.0.1/x", folder.newFile(), maxBytes).apply {
            // Both are set so the first metadata block is expected after metaInterval bytes;
            // metaInterval 0 is used for a stream without metadata.
            this.metaInterval = metaInterval
            bytesUntilMeta = metaInterval
        }

    // A length byte in 16-byte units, then the text padded with NULs.
    private fun block(text: String): ByteArray {
        val bytes = text.toByteArray()
        // Rounds up. "StreamTitle='Artist - Song';" is 28 bytes, so it becomes 2 units: one length
        // byte, then 32 bytes of text and NULs.
        val units = (bytes.size + 15) / 16
        return byteArrayOf(units.toByte()) + bytes.copyOf(units * 16)
    }

    private fun feed(reader: IcyStreamReader, vararg chunks: ByteArray): Long {
        var written = 0L
        // writeAndParse takes the count written so far and returns the new count, so each chunk
        // continues where the last one stopped.
        FileOutputStream(reader.outputFile).use { out -> for (chunk in chunks) written = reader.writeAndParse(chunk, chunk.size, out, written) }
        return written
    }

    @Test
    fun metadataBlocksAreCutOutOfTheAudioAndEachNewTitleIsReportedOnce() {
        val reader = reader()
        val titles = ArrayList<String>()
        reader.listener = { titles.add(it) }
        val stream = ByteArrayOutputStream().apply {
            // Each group is four audio bytes and then a metadata block. The blocks are a title,
            // the same title again, an empty block (a single 0 length byte), a blank title, and a
            // new title followed by a StreamUrl.
            write("abcd".toByteArray()); write(block("StreamTitle='Artist - Song';"))
            write("efgh".toByteArray()); write(block("StreamTitle='Artist - Song';"))
            write("ijkl".toByteArray()); write(0)
            write("mnop".toByteArray()); write(block("StreamTitle='  ';"))
            write("qrst".toByteArray()); write(block("StreamTitle='Next';StreamUrl='';"))
        }.toByteArray()
        // Split inside the first metadata block, so it resumes in the next read.
        assertEquals(20L, feed(reader, stream.copyOfRange(0, 10), stream.copyOfRange(10, stream.size)))
        // The 20 bytes are five groups of four audio bytes; no metadata byte reaches the file.
        assertArrayEquals("abcdefghijklmnopqrst".toByteArray(), reader.outputFile.readBytes())
        // The repeated and blank titles are not reported; listener and trackListeners see the same
        // two titles.
        assertEquals(listOf("Artist - Song", "Next"), titles)
        assertEquals(listOf("Artist - Song", "Next"), reader.trackListeners.map { it.title })
    }

    @Test
    fun recordingStopsAtMaxBytesAndTheFirstAudioBytesTellTheCodec() {
        val plain = reader(maxBytes = 6, metaInterval = 0)
        // maxBytes 6 stops writing after 6 of the 8 bytes. The leading 0xFF 0xF1 is reported as
        // AAC.
        assertEquals(6L, feed(plain, byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 1, 2), byteArrayOf(3, 4, 5, 6)))
        assertEquals(6, plain.outputFile.length())
        assertEquals(AudioCodec.AAC, plain.detectedCodec)

        val mp3 = reader(metaInterval = 0)
        // The MP3 header bytes 0xFF 0xFB are split over two chunks and are still recognised, so
        // detection looks across reads.
        feed(mp3, byteArrayOf(0xFF.toByte()), byteArrayOf(0xFB.toByte(), 0x90.toByte()))
        assertEquals(AudioCodec.MP3, mp3.detectedCodec)
    }

    @Test
    fun contentTypeGivesTheCodecWhateverItsCaseAndParameters() {
        // The type is matched regardless of case, anything after ";" is ignored, and aacp counts
        // as AAC. Unknown types and null give null.
        assertEquals(AudioCodec.AAC, IcyStreamReader.parseCodec("Audio/AACP; charset=x"))
        assertEquals(AudioCodec.MP3, IcyStreamReader.parseCodec("audio/mpeg"))
        assertNull(IcyStreamReader.parseCodec("text/html"))
        assertNull(IcyStreamReader.parseCodec(null))
    }
}
