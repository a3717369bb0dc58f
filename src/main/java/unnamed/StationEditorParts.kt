package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.sqlite.SQLiteConnection
import com.galnevia.R
import com.galnevia.data.RadioStation
import java.net.URI
import java.util.Locale
import kotlin.coroutines.Continuation
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** The labels of the editor's three fields. */
object Labels {
    @JvmField val nameLabel: @Composable () -> Unit = { Text(stringResource(R.string.station_name_label)) }
    @JvmField val urlLabel: @Composable () -> Unit = { Text(stringResource(R.string.stream_url_label)) }
    @JvmField val descriptionLabel: @Composable () -> Unit = { Text(stringResource(R.string.description_label)) }
}

/** A field's error text; kind 0 is the name's, 1 the URL's. */
class ErrorTextBlock(private val res: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Text(stringResource(res)) }
}

/** Tapping the icon opens the icon dialog. */
class IconClickAction(private val dialogOpen: MutableState<Boolean>, private val kind: Byte) : () -> Any {
    override fun invoke(): Any {
        dialogOpen.value = true
        return Unit
    }
}

/** Reports a stream that does not play: kind 0 on the issue tracker, 1 by email; body names the URL. */
class ReportAction(private val context: Context, private val body: String, private val kind: Byte) : () -> Any {
    override fun invoke(): Any {
        val intent = if (kind.toInt() == 0) FeedbackUtils.createIssueIntent(body) else FeedbackUtils.createFeedbackEmailIntent(null, body)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}

/**
 * The save after the URL passed its checks: the stream is probed (HEAD, then GET, which some servers
 * need); one that does not answer shows its error (an SSL failure, typical of a VPN, the blocked one);
 * a web page is sniffed for its stream; then the view model saves it with name to fall back on.
 */
class AddStationBlock(val viewModel: StationEditorViewModel, val name: String, val url: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = viewModel.uiState.value.copy(errorRes = null, isSaving = true)
        val probe = withContext(Dispatchers.IO) { BackgroundJob(viewModel.nameResolver, url, null, 16).r(Unit) as ProbeResult }
        if (!probe.ok) {
            viewModel.uiState.value = viewModel.uiState.value.copy(errorRes = if (probe.retryable) R.string.error_stream_blocked_vpn else R.string.error_stream_unreachable, isSaving = false)
            return
        }
        var streamUrl = url
        if (probe.message?.startsWith("text/html") == true) {
            // A web page: its stream is among the requests the page makes; several go to the picker.
            val sniffed = StreamSniffer(SniffRepository(viewModel.context), url)()
            val found = sniffed.candidates.map { it.url }.distinct()
            if (found.size != 1) {
                val error = if (sniffed.failed) R.string.error_stream_blocked_vpn else if (found.isEmpty()) R.string.error_stream_unreachable else null
                viewModel.uiState.value = viewModel.uiState.value.copy(errorRes = error, isSaving = false, candidates = found.ifEmpty { null })
                return
            }
            streamUrl = found[0]
        }
        viewModel.saveStation(StationForm(streamUrl, name.ifBlank { null }, null, false, null))
    }
}

/** Loads the edited station into the form. */
class InitialLoad(val viewModel: StationEditorViewModel, val stationId: Long, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val station = viewModel.stationRepository.dao.getById(stationId) ?: return
        viewModel.currentStation = station
        viewModel.uiState.value = viewModel.uiState.value.copy(name = station.name, url = station.streamUrl, iconPath = station.customIcon, description = station.description.orEmpty())
    }
}

/** Downloads an icon's bytes with the directory client; null when the answer is no success. */
class IconFetch(val url: String, val holder: MultiRoleHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = (holder.secondary as HttpClient).client.newCall(Request.Builder().url(url).build()).execute().use {
        if (it.isSuccessful) it.body?.bytes() else null
    }
}

/** Stores downloaded icon bytes under station_icons; the path, or null when they are no image. */
class IconWrite(val viewModel: StationEditorViewModel, val bytes: ByteArray, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = BackgroundJob(viewModel, bytes, null, kind.toByte()).r(Unit)
}

/** Writes the edited station on the transaction's connection. */
class IoSink(val dao: StationDao, val station: RadioStation, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = dao.update(connection, station)
}

/** Supplies the application context. */
class ContextSupplier(val context: Context, val kind: Int) : ObjectSupplier {
    override fun get(): Any = context.applicationContext
}

/** The URL's host without a leading www., or null when it has none. */
fun ComponentAdapter.hostName(url: String): String? =
    runCatching { URI(url).host }.getOrNull()?.lowercase(Locale.ROOT)?.removePrefix("www.")?.ifEmpty { null }

/** The host's name under its top-level domain (radio for radio.example or stream.radio.example), or null for a bare name or address. */
fun ComponentAdapter.displayName(host: String): String? {
    val labels = host.split('.')
    if (labels.size < 2 || labels.last().all { it.isDigit() }) return null
    return labels[labels.size - 2]
}

/** A request of a page that may be its stream, with the headers it was made with. */
data class CandidateRequest(val url: String, val headers: Map<String, String>)

/** What a page's sniff found: the stream-like requests, and whether the page failed on SSL. */
data class SniffResult(val candidates: List<CandidateRequest>, val failed: Boolean)

/** Loads a page in a WebView and collects its stream-like requests (StreamSnifferClient) until the page has finished. */
class SniffRepository(private val context: Context) {
    suspend fun sniff(url: String): SniffResult = withContext(Dispatchers.Main) {
        val candidates = java.util.Collections.synchronizedList(ArrayList<CandidateRequest>())
        val finished = CompletableDeferred<Unit>()
        val failed = AtomicBoolean(false)
        val webView = WebView(context)
        try {
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = StreamSnifferClient(candidates, finished, failed)
            webView.loadUrl(url)
            finished.await()
            SniffResult(candidates.toList(), failed.get())
        } finally {
            webView.destroy()
        }
    }
}
