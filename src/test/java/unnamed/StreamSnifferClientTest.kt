/*
 * Feeds StreamSnifferClient fake WebResourceRequests the way a radio's page would make them, then
 * checks what the client collected. The test owns the candidates list, the finished deferred and
 * the failed flag, and hands all three to the client. Requests that look like streams are added to
 * the list, finishing the page completes the deferred, and an error on the page sets the flag.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Robolectric's WebView loads no page, so the client gets the requests a radio's page makes. */
@RunWith(RobolectricTestRunner::class)
class StreamSnifferClientTest {
    /**
     * Every fake request is a sub-resource without a gesture, with the page as its Referer.
     */
    private fun request(url: String, method: String = "GET") = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = method
        override fun getRequestHeaders() = mapOf("Referer" to "https://radio.example/")
    }

    @Test
    fun streamLikeRequestsAreCandidatesUntilThePageFinishes() {
        val candidates = ArrayList<CandidateRequest>()
        val finished = CompletableDeferred<Unit>()
        val failed = AtomicBoolean(false)
        val client = StreamSnifferClient(candidates, finished, failed)
        // The page, the script and the image are left out; the extension check ignores case, as
        // logo.PNG shows. The .mp3 URL and the extensionless GET are kept, but the same URL sent
        // as OPTIONS is not.
        for (r in listOf(request("https://radio.example/index.html"), request("https://radio.example/app.js"), request("https://radio.example/logo.PNG"),
            request("https://cdn.example/live.mp3"), request("https://cdn.example/live", "OPTIONS"), request("https://cdn.example/live"))) {
            client.shouldInterceptRequest(null, r)
        }
        client.onPageFinished(null, "https://radio.example/")
        // The candidates stay in the order the requests arrived.
        assertEquals(listOf("https://cdn.example/live.mp3", "https://cdn.example/live"), candidates.map { it.url })
        assertTrue(finished.isCompleted)
        client.onReceivedError(null, request("https://radio.example/"), object : WebResourceError() {
            override fun getErrorCode() = -11
            override fun getDescription() = "ssl"
        })
        // An error reported for the page sets the shared failed flag.
        assertTrue(failed.get())
    }
}
