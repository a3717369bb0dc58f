/*
 * Detects and reads a raw AC-3 stream. sniff skips leading ID3 tags, then needs four sync words
 * spaced by the frame sizes their headers give, while read feeds fixed-size chunks to one
 * Ac3PacketReader. init sets up its tracks with a NoSeekMap, so seek only clears reader state and
 * the started flag, and the next read restarts timestamps at zero.
 */
package unnamed;

import java.io.IOException;

public final class Ac3Extractor implements StreamExtractor {

    public boolean outputStarted;
    public final Ac3PacketReader packetReader = new Ac3PacketReader("audio/ac3");
    public final ParseBuffer headerBuffer = new ParseBuffer(2786);

    @Override
    public final void init(TrackOutputSink output) {
        TrackIds tracker = new TrackIds(0, 1);
        packetReader.createTracks(output, tracker);
        output.endTracks();
        output.seekMap(new NoSeekMap(-9223372036854775807L));
    }

    @Override
    public final boolean sniff(StreamInput input) throws IOException {
        ParseBuffer header = new ParseBuffer(10);
        int offset = 0;
        BufferedStreamInput stream = (BufferedStreamInput) input;
        // Skip any leading ID3 tags ("ID3" as a 24-bit value).
        while (true) {
            byte[] bytes = header.data;
            // Ten bytes cover one tag header: the three marker bytes, three bytes skipped below,
            // and a four-byte synchsafe size.
            stream.peek(bytes, 0, 10, false);
            header.setPosition(0);
            if (header.readUInt24() != 4801587) {
                break;
            }
            header.skip(3);
            int payloadSize = header.readSynchsafeInt();
            // Each tag adds its header plus its payload, so a 100-byte payload moves the audio
            // start to offset 110.
            offset += payloadSize + 10;
            stream.skipPeek(payloadSize, false);
        }
        stream.peekPosition = 0;
        stream.skipPeek(offset, false);
        // Require four consecutive frames starting with the 0x0B77 sync word.
        int validFrames = 0;
        int searched = offset;
        while (true) {
            stream.peek(header.data, 0, 6, false);
            header.setPosition(0);
            if (header.readUShort() != 2935) {
                // On a miss the search rewinds and retries one byte further on, dropping any
                // frames counted so far, and gives up 8192 bytes past the tags.
                stream.peekPosition = 0;
                searched += 1;
                if (searched - offset < 8192) {
                    stream.skipPeek(searched, false);
                    validFrames = 0;
                } else {
                    return false;
                }
            } else {
                validFrames += 1;
                if (validFrames < 4) {
                    byte[] frameHeader = header.data;
                    int frameSize;
                    if (frameHeader.length < 6) {
                        frameSize = -1;
                    } else {
                        int bsid = (frameHeader[5] & 0xf8) >> 3;
                        if (bsid > 10) {
                            // With bsid above 10 an 11-bit field holds the size; (field + 1) << 1
                            // gives bytes, so field 255 gives 512.
                            frameSize = ((frameHeader[2] & 7) << 8 | (frameHeader[3] & 0xff)) + 1 << 1;
                        } else {
                            byte frameByte = frameHeader[4];
                            int fscod = (frameByte & 0xc0) >> 6;
                            int frmsizecod = frameByte & 0x3f;
                            frameSize = Ac3Frames.frameSize(fscod, frmsizecod);
                        }
                    }
                    if (frameSize != -1) {
                        // Six header bytes are already peeked, so skipping the rest lands on the
                        // next frame's sync word.
                        frameSize -= 6;
                        stream.skipPeek(frameSize, false);
                    } else {
                        return false;
                    }
                } else {
                    // Reached on the fourth sync word, after three whole frames were walked.
                    return true;
                }
            }
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        outputStarted = false;
        packetReader.reset();
    }

    @Override
    public final int read(StreamInput input, SeekPosition result) throws IOException {
        ParseBuffer buffer = headerBuffer;
        byte[] bytes = buffer.data;
        int bytesRead = ((BufferedStreamInput) input).read(bytes, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }
        buffer.setPosition(0);
        // Limits parsing to the bytes actually read, which can be fewer than requested.
        buffer.setLimit(bytesRead);
        boolean started = outputStarted;
        Ac3PacketReader packets = packetReader;
        if (!started) {
            packets.timeUs = 0L;
            outputStarted = true;
        }
        packets.consume(buffer);
        return 0;
    }

    @Override
    public final void release() {
    }
}
