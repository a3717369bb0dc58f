/*
 * Copies a byte range from an open file stream into a destination file, then reports whether it
 * worked by running CopyTask with the callback on the main dispatcher. use closes both streams
 * before the report; only IOException is caught.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FileChunkCopier(
    val input: FileInputStream,
    val position: Long,
    val destination: File,
    val length: Long,
    val callback: ErrorHandler
) {
    suspend operator fun invoke() {
        var success = false
        try {
            input.use { source ->
                source.channel.position(position)
                FileOutputStream(destination).use { output ->
                    val buffer = ByteArray(8192)
                    // length is an end offset, not a count: position 100 and length 1000 copy at
                    // most 900 bytes.
                    var remaining = length - position
                    while (remaining > 0L) {
                        val read = source.read(buffer, 0, minOf(8192L, remaining).toInt())
                        // A source that ends early stops the loop and still counts as success.
                        if (read <= 0) break
                        output.write(buffer, 0, read)
                        remaining -= read
                    }
                }
            }
            success = true
        } catch (e: IOException) {
            // The copy failed; success stays false
        }
        withContext(
            Dispatchers.Main,
            CopyTask(callback, success, null)
        )
    }
}
