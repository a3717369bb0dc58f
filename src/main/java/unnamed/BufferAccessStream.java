package unnamed;

import java.io.ByteArrayOutputStream;

public final class BufferAccessStream extends ByteArrayOutputStream {
    public BufferAccessStream(int initialCapacity) {
        super(initialCapacity);
    }

    // Exposes the internal buffer without copying it.
    public final byte[] getBuffer() {
        // The array can be longer than size(), and bytes from size() onward are not part of the
        // content.
        byte[] result = this.buf;
        return result;
    }
}
