package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Reads a file that may still be filling. bytesWrittenSupplier bounds how far reads may go, and
 * completedSupplier tells whether writing has finished.
 */
public final class BufferedFileDataSource extends pt {

    public final File bufferFile;
    public final da1 bytesWrittenSupplier;
    public final da1 startPositionSupplier;
    public final da1 completedSupplier;

    public Uri uri;
    public RandomAccessFile file;
    public boolean opened;

    public BufferedFileDataSource(
            File bufferFile,
            da1 bytesWrittenSupplier,
            da1 startPositionSupplier,
            da1 completedSupplier) {
        super(false);
        this.bufferFile = bufferFile;
        this.bytesWrittenSupplier = bytesWrittenSupplier;
        this.startPositionSupplier = startPositionSupplier;
        this.completedSupplier = completedSupplier;
    }

    @Override
    public void close() throws yh0 {
        // The finally block runs even if closing throws: file is dropped, and q() runs once per
        // successful open.
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (Exception e) {
            throw new yh0(e, 2000);
        } finally {
            file = null;
            if (opened) {
                opened = false;
                q();
            }
        }
    }

    @Override
    public long h(bi0 dataSpec) {
        try {
            r();
            uri = Uri.fromFile(bufferFile);

            try {
                // A missing file fails with code 2005, and other open or seek failures become code
                // 2000.
                if (!bufferFile.exists()) {
                    throw new yh0("Buffer file does not exist", 2005);
                }
                file = new RandomAccessFile(bufferFile, "r");
                // startPositionSupplier, when given, overrides the position in dataSpec. A
                // negative position is clamped to 0.
                long requestedPosition = startPositionSupplier != null
                        ? ((Number) startPositionSupplier.a()).longValue()
                        : dataSpec.e;
                if (requestedPosition < 0) {
                    requestedPosition = 0;
                }
                file.seek(requestedPosition);
            } catch (yh0 e) {
                // yh0 is rethrown unchanged so its code is not rewrapped as 2000.
                throw e;
            } catch (Exception e) {
                throw new yh0(e, 2000);
            }

            // opened is set only after the seek succeeds, so close() calls q() only for a source
            // that actually opened.
            opened = true;
            s(dataSpec);
            // The length is always reported as -1, so the end is found only through read().
            return -1L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Uri k() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws yh0 {
        try {
            // A zero-length request returns 0 before the file is even checked.
            if (length == 0) {
                return 0;
            }
            RandomAccessFile localFile = file;
            if (localFile == null) {
                return -1;
            }

            long bytesWritten = ((Number) bytesWrittenSupplier.a()).longValue();
            long currentPosition = localFile.getFilePointer();

            // If we're at or past the written position, wait for more data
            if (currentPosition >= bytesWritten) {
                // Wait up to 5 seconds for new data to arrive
                long deadline = System.currentTimeMillis() + 5000;
                // Polls every 100 ms for up to 5 s, blocking the calling thread. An interrupt
                // during sleep propagates through rethrowUnchecked.
                while (System.currentTimeMillis() < deadline) {
                    Thread.sleep(100);
                    if (currentPosition < ((Number) bytesWrittenSupplier.a()).longValue()) {
                        break;
                    }
                }

                // After waiting, check if we still have data
                if (localFile.getFilePointer() >= ((Number) bytesWrittenSupplier.a()).longValue()) {
                    // If there is still no new data after the wait, this returns 0 when writing
                    // has completed and -1 otherwise.
                    boolean completed = (Boolean) completedSupplier.a();
                    return completed ? 0 : -1;
                }
            }

            long available = ((Number) bytesWrittenSupplier.a()).longValue() - localFile.getFilePointer();
            if (available <= 0) {
                return 0;
            }
            // Reads never pass the written size. For example, pointer 600, 1000 bytes written and
            // length 8192 read at most 400 bytes.
            int toRead = (int) Math.min((long) length, available);
            try {
                int bytesRead = localFile.read(buffer, offset, toRead);
                // e() is told only about bytes actually read.
                if (bytesRead > 0) {
                    e(bytesRead);
                }
                return bytesRead;
            } catch (Exception e) {
                throw new yh0(e, 2000);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception that the overridden signature does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
