/*
 * Groups an input source, an output sink, a 64-byte buffer pool and the aborted, closed and
 * finished flags, each starting false.
 */
package unnamed;

public final class HashState {
    public boolean aborted;
    public final BufferPool buffer = new BufferPool(64, new byte[64]);
    public boolean closed;
    public boolean finished;
    public final InputSource input;
    public final OutputSink output;

    public HashState(InputSource inputSource, OutputSink outputSink) {
        this.input = inputSource;
        this.output = outputSink;
    }
}
