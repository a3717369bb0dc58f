package unnamed;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;

import java.io.File;
import java.io.RandomAccessFile;

import kotlin.jvm.functions.Function0;

/**
 * Reads a file that may still be filling. bytesWrittenSupplier bounds how far reads may go, and
 * completedSupplier tells whether writing has finished.
 */
public final class BufferedFileDataSource extends BaseDataSource {

    public final File bufferFile;
    public final Function0 bytesWrittenSupplier;
    public final Function0 startPositionSupplier;
    public final Function0 completedSupplier;

    public Uri uri;
    public RandomAccessFile file;
    public boolean opened;

    public BufferedFileDataSource(
            File bufferFile,
            Function0 bytesWrittenSupplier,
            Function0 startPositionSupplier,
            Function0 completedSupplier) {
        super(false);
        this.bufferFile = bufferFile;
        this.bytesWrittenSupplier = bytesWrittenSupplier;
        this.startPositionSupplier = startPositionSupplier;
        this.completedSupplier = completedSupplier;
    }

    @Override
    public void close() throws DataSourceException {
        // The finally block runs even if closing throws: file is dropped, and transferEnded() runs once per
        // successful open.
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (Exception e) {
            throw new DataSourceException(e, 2000);
        } finally {
            file = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public long open(DataSpec dataSpec) {
        try {
            transferInitializing(dataSpec);
            uri = Uri.fromFile(bufferFile);

            try {
                // A missing file fails with code 2005, and other open or seek failures become code
                // 2000.
                if (!bufferFile.exists()) {
                    throw new DataSourceException("Buffer file does not exist", 2005);
                }
                file = new RandomAccessFile(bufferFile, "r");
                // startPositionSupplier, when given, overrides the position in dataSpec. A
                // negative position is clamped to 0.
                long requestedPosition = startPositionSupplier != null
                        ? ((Number) startPositionSupplier.invoke()).longValue()
                        : dataSpec.position;
                if (requestedPosition < 0) {
                    requestedPosition = 0;
                }
                file.seek(requestedPosition);
            } catch (DataSourceException e) {
                // DataSourceException is rethrown unchanged so its code is not rewrapped as 2000.
                throw e;
            } catch (Exception e) {
                throw new DataSourceException(e, 2000);
            }

            // opened is set only after the seek succeeds, so close() calls transferEnded() only for a source
            // that actually opened.
            opened = true;
            transferStarted(dataSpec);
            // The length is always reported as -1, so the end is found only through read().
            return -1L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws DataSourceException {
        try {
            // A zero-length request returns 0 before the file is even checked.
            if (length == 0) {
                return 0;
            }
            RandomAccessFile localFile = file;
            if (localFile == null) {
                return -1;
            }

            long bytesWritten = ((Number) bytesWrittenSupplier.invoke()).longValue();
            long currentPosition = localFile.getFilePointer();

            // If we're at or past the written position, wait for more data
            if (currentPosition >= bytesWritten) {
                // Wait up to 5 seconds for new data to arrive
                long deadline = System.currentTimeMillis() + 5000;
                // Polls every 100 ms for up to 5 s, blocking the calling thread. An interrupt
                // during sleep propagates through rethrowUnchecked.
                while (System.currentTimeMillis() < deadline) {
                    Thread.sleep(100);
                    if (currentPosition < ((Number) bytesWrittenSupplier.invoke()).longValue()) {
                        break;
                    }
                }

                // After waiting, check if we still have data
                if (localFile.getFilePointer() >= ((Number) bytesWrittenSupplier.invoke()).longValue()) {
                    // If there is still no new data after the wait, this returns -1 (the end) when
                    // writing has completed and 0 otherwise, so the caller reads again.
                    boolean completed = (Boolean) completedSupplier.invoke();
                    return completed ? -1 : 0;
                }
            }

            long available = ((Number) bytesWrittenSupplier.invoke()).longValue() - localFile.getFilePointer();
            if (available <= 0) {
                return 0;
            }
            // Reads never pass the written size. For example, pointer 600, 1000 bytes written and
            // length 8192 read at most 400 bytes.
            int toRead = (int) Math.min((long) length, available);
            try {
                int bytesRead = localFile.read(buffer, offset, toRead);
                // bytesTransferred() is told only about bytes actually read.
                if (bytesRead > 0) {
                    bytesTransferred(bytesRead);
                }
                return bytesRead;
            } catch (Exception e) {
                throw new DataSourceException(e, 2000);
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
