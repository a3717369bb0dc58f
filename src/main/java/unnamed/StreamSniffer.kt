/*
 * Runs a repository sniff of a URL with a 15-second limit. On timeout it logs a warning and
 * returns an empty result flagged false, and it logs every result at debug level.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.withTimeoutOrNull

class StreamSniffer(val repository: SniffRepository, val url: String) {
    suspend operator fun invoke(): SniffResult {
        val sniffer = StreamSniffer(repository, url)
        // withTimeoutOrNull yields null on timeout, and also when sniff itself returns null, so
        // both cases end in the empty result.
        var result = withTimeoutOrNull(15000L) {
            sniffer.run()
        } as SniffResult?
        if (result == null) {
            result = SniffResult(
                emptyList<CandidateRequest>(),
                false
            )
            Log.w(
                "WebViewStreamSniffer",
                "sniff timed out after 15000ms"
            )
        }
        Log.d("WebViewStreamSniffer", "sniff result: $result")
        return result
    }

    private suspend fun run(): Any? = repository.sniff(url)

    companion object {
        /** Extensions of a page's own files; any other request may be a stream. */
        @JvmField val ignoredExtensions = setOf("html", "htm", "php", "js", "css", "json", "xml", "png", "jpg", "jpeg", "gif", "svg", "webp", "ico", "woff", "woff2", "ttf")
    }
}
