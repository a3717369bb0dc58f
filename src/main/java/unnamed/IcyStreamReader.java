/*
 * Records an ICY-style audio stream to a file while separating out its in-band metadata.
 * writeAndParse takes each network chunk: with no metadata interval it copies bytes straight to
 * the file up to maxBytes; otherwise it alternates between runs of audio bytes, a length byte and
 * a metadata block whose StreamTitle is recorded in trackListeners and passed to listener.
 * sniffHeader checks the first two audio bytes to guess the codec, and parseCodec maps a
 * Content-Type value to a codec. The metadata counters carry over between calls, so chunks must be
 * fed in stream order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public final class IcyStreamReader {

    public final String streamName;
    public final File outputFile;
    /**
     * Cap on audio bytes written to the file; metadata bytes never count towards it.
     */
    public final long maxBytes;
    public final CoroutineScope scope;
    public final OkHttpClient config;
    public final AtomicLong totalBytes = new AtomicLong(0L);
    /**
     * Base time for the millisecond offsets stamped on each TitleEvent.
     */
    public final AtomicLong startTimeMs = new AtomicLong(0L);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final ByteArrayOutputStream metadataBuffer = new ByteArrayOutputStream();
    public Function1<String, Unit> listener = title -> Unit.INSTANCE;
    public final CopyOnWriteArrayList<TitleEvent> trackListeners =
            new CopyOnWriteArrayList<>();
    /**
     * First two audio bytes, gathered by sniffHeader possibly across several chunks; headerLength
     * counts how many are filled.
     */
    public final byte[] headerBytes = new byte[2];
    /**
     * Audio bytes between metadata blocks; zero or less makes writeAndParse treat the whole chunk
     * as audio.
     */
    public int metaInterval;
    /**
     * Audio bytes left before the next metadata length byte; at 0 the next byte is read as a
     * length.
     */
    public int bytesUntilMeta;
    /**
     * Metadata bytes still to be collected into metadataBuffer for the current block, which may
     * span chunks.
     */
    public int metaBlockRemaining;
    /**
     * Last published title; a block that repeats it fires nothing.
     */
    public volatile String currentTitle;
    public volatile Object decoder;
    public Call activeCall;
    public volatile AudioCodec detectedCodec;
    public int headerLength;

    public IcyStreamReader(String streamName,
                           File outputFile,
                           long maxBytes) {
        this.streamName = streamName;
        this.outputFile = outputFile;
        this.maxBytes = maxBytes;
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The scope has its own Job on the default dispatcher, so cancelling that Job cancels
        // everything launched in it.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getDefault()));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connecting gives up after 15 s; a read gives up after 30 s without data.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        this.config = new OkHttpClient(builder);
    }

    /**
     * Drops parameters after ';', trims and lowercases the MIME type, then maps it: "Audio/MPEG;
     * charset=x" becomes "audio/mpeg" and yields MP3. Null input or an unlisted type yields null.
     */
    public static AudioCodec parseCodec(String ct) {
        String mime = null;

        if (ct != null) {
            String clean = StringsKt.trim(
                    (CharSequence) StringsKt.substringBefore(ct, ';', ct)).toString();

            if (clean != null) {
                mime = clean.toLowerCase(Locale.ROOT);
            }
        }

        if (mime == null) return null;

        switch (mime) {
            case "audio/mpeg":
            case "audio/mp3":
                return AudioCodec.MP3;

            case "audio/aac":
            case "audio/aacp":
            case "audio/x-aac":
                return AudioCodec.AAC;

            default:
                return null;
        }
    }

    /**
     * Does nothing once a codec is known or two header bytes are held, so only the first two audio
     * bytes of the stream are ever inspected.
     */
    public final void sniffHeader(
            byte[] buffer,
            int off,
            int len) {

        if (detectedCodec != null) return;
        if (headerLength >= 2) return;

        for (int i = off; i < off + len && headerLength < 2; i++) {
            headerBytes[headerLength++] = buffer[i];
        }

        if (headerLength == 2) {
            int b0 = headerBytes[0] & 0xFF;
            int b1 = headerBytes[1] & 0xFF;

            // Both formats start with a 0xFF sync byte. The AAC test runs first because a byte
            // such as 0xF1 (0xF1 & 0xF6 = 0xF0) would also pass the MP3 test, while 0xFB fails it
            // and matches the three-top-bits MP3 test.
            if (b0 == 0xFF) {
                if ((b1 & 0xF6) == 0xF0) {
                    detectedCodec = AudioCodec.AAC;
                } else if ((b1 & 0xE0) == 0xE0) {
                    detectedCodec = AudioCodec.MP3;
                }
            }
        }
    }

    /**
     * Writes the audio part of buffer[0, length) to out and returns written plus the audio bytes
     * added. Once maxBytes is reached the loop ends and any rest of the chunk is left unprocessed.
     */
    public final long writeAndParse(
            byte[] buffer,
            int length,
            FileOutputStream out,
            long written) throws IOException {

        if (metaInterval <= 0) {
            // Without metadata the whole chunk is audio: for example, maxBytes 1000, written 900
            // and length 512 write just 100 bytes and return 1000.
            int count = (int) Math.min(length, maxBytes - written);
            if (count > 0) {
                sniffHeader(buffer, 0, count);
                out.write(buffer, 0, count);
            }
            return written + count;
        }

        int i = 0;

        while (i < length && written < maxBytes) {

            // METADATA PAYLOAD
            if (metaBlockRemaining > 0) {
                // Only the bytes present in this chunk are buffered; the rest of the block is
                // awaited on the next call.
                int toRead = Math.min(metaBlockRemaining, length - i);
                metadataBuffer.write(buffer, i, toRead);

                metaBlockRemaining -= toRead;
                i += toRead;

                if (metaBlockRemaining == 0) {

                    String raw = new String(metadataBuffer.toByteArray(), StandardCharsets.UTF_8);
                    // Drop the NUL padding at the end of the metadata block
                    int end = raw.length();
                    // Example: "StreamTitle='A';\0\0\0" is cut back to "StreamTitle='A';".
                    while (end > 0 && raw.charAt(end - 1) == '\0') {
                        end--;
                    }
                    String meta = raw.substring(0, end);

                    // Captures the text between StreamTitle=' and the next quote, so a title ends
                    // at its first apostrophe.
                    Pattern p = Pattern.compile("StreamTitle='([^']*)'");
                    MatchResult m = new Regex(
                            p.pattern()).find(meta, 0);

                    if (m != null) {
                        String group = m.getGroupValues().get(1);

                        if (group != null) {
                            String title = StringsKt.trim((CharSequence) group).toString();

                            // Empty titles and repeats are ignored. A new title is stamped with
                            // the milliseconds since startTimeMs, added to trackListeners, and
                            // then passed to listener.
                            if (!title.isEmpty() && !title.equals(currentTitle)) {
                                currentTitle = title;
                                trackListeners.add(
                                        new TitleEvent(
                                                System.currentTimeMillis()
                                                        - startTimeMs.get(),
                                                title));
                                listener.invoke(title);
                            }
                        }
                    }
                    // Cleared so the next block starts from no bytes, whether or not a title was
                    // found.
                    metadataBuffer.reset();
                }
                continue;
            }

            // METADATA LENGTH BYTE (in 16-byte units)
            if (bytesUntilMeta == 0) {
                // The length counts 16-byte units, so 0x02 announces a 32-byte block and 0 means
                // none this time. Either way the audio countdown restarts at metaInterval.
                int metaLen = buffer[i++] & 0xFF;
                bytesUntilMeta = metaInterval;

                if (metaLen > 0) {
                    metaBlockRemaining = metaLen * 16;
                }
                continue;
            }

            // The audio run is limited by the distance to the next length byte, the bytes left in
            // the chunk and the room left under the cap: for example, 100, 300 and 50 write 50.
            int toWrite = Math.min(
                    bytesUntilMeta,
                    (int) Math.min(length - i,
                            maxBytes - written));

            if (toWrite <= 0) break;

            // Only audio bytes reach sniffHeader, so metadata never affects codec detection.
            sniffHeader(buffer, i, toWrite);
            out.write(buffer, i, toWrite);

            written += toWrite;
            bytesUntilMeta -= toWrite;
            i += toWrite;
        }

        return written;
    }
}
