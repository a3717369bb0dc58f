/*
 * Holds coroutine helpers for station import and export, plus scope and event plumbing. importFile
 * reads a URI as UTF-8 text, sends it to the JSON importer or the playlist parser, and shows the
 * added and skipped counts in a toast. exportStations loads the stored JSON and writes it out
 * through saveBlock. In both, a failure ends in an error toast instead of an exception. The
 * private helpers forward scopes and events, animate toward a snapshot value, fetch keys in
 * parallel on the IO dispatcher, and cancel a tracked job once its scope is done.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import androidx.glance.session.SessionWorker
import com.galnevia.R
import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.adapter.*

private suspend fun OuterScope.forwardTo(owner: ScopeForwarder, block: suspend (InnerScope) -> Unit) {
    owner.outerScope = this
    block(owner.innerScope)
}

private suspend fun CoroutineScope.followSource(
    source: ValueSource,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    // Each new value starts its own animateTo child, and a newer animateTo on the same Animatable
    // interrupts the running one, so the animation changes target instead of queuing.
    snapshotFlow { source.value }.collect { target -> launch { animatable.animateTo(target) } }
}

private suspend fun WorkScope.runSession(worker: SessionWorker, session: WorkSession): Any? {
    val context = worker.applicationContext
    // coroutineScope returns the runComposition result only after every child it started has
    // finished.
    return coroutineScope {
        runComposition(
            context,
            { processEvents(worker, session) },
            { closeSession(worker) },
        )
    }
}

suspend fun importFile(ctx: Context, uri: Uri, repo: StationRepository) {
    val text = try {
        // A null stream becomes an IOException, so it reaches the same error toast as a read
        // failure.
        ctx.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: throw IOException("Cannot open file")
    } catch (_: Exception) {
        Toast.makeText(ctx, ctx.getString(R.string.import_error), Toast.LENGTH_SHORT).show()
        return
    }
    try {
        // Leading whitespace is ignored; text starting with '[' goes to the JSON path, anything
        // else (a PLS file's [playlist] heading too) is parsed as a playlist.
        val (added, skipped) = if (text.trim().startsWith("[") && !text.trim().startsWith("[playlist]", ignoreCase = true)) {
            repo.store.importStations(ctx, text)
        } else {
            // A null result from parsePlaylist throws at the !! operator, and the catch below
            // reports that as an import error.
            repo.store.parsePlaylist(text)!!
        }
        Toast.makeText(
            ctx,
            ctx.getString(R.string.import_result, added, skipped),
            Toast.LENGTH_LONG,
        ).show()
    } catch (_: Exception) {
        Toast.makeText(ctx, ctx.getString(R.string.import_error), Toast.LENGTH_SHORT).show()
    }
}

suspend fun exportStations(ctx: Context, repo: StationRepository, suffix: String) {
    val json = try {
        // A failed load gives the export error, while a null result means nothing is stored and
        // gets the empty-stations message.
        repo.store.loadFirstNonEmpty()
    } catch (_: Exception) {
        Toast.makeText(ctx, ctx.getString(R.string.export_error), Toast.LENGTH_SHORT).show()
        return
    }
    try {
        if (json == null) {
            Toast.makeText(ctx, ctx.getString(R.string.export_stations_empty), Toast.LENGTH_SHORT).show()
            return
        }
        saveBlock(ctx, json, suffix, "galnevia-stations")
    } catch (_: Exception) {
        Toast.makeText(ctx, ctx.getString(R.string.export_error), Toast.LENGTH_SHORT).show()
    }
}

private suspend fun CoroutineScope.fetchAll(keys: LinkedHashSet<String>, fetcher: ItemFetcher) =
    keys.map { key -> async(Dispatchers.IO) { fetcher.fetch(key) } }.awaitAll()

private suspend fun forwardEvent(handler: suspend (EventSource, Long) -> Unit, source: EventSource, event: EventData) {
    handler(source, event.packedValue)
}

private suspend fun CoroutineScope.runTracked(
    block: suspend (ActionTarget) -> Any?,
    target: ActionTarget,
): Any? {
    val jobRef = AtomicReference<Job?>(null)
    val result = coroutineScope { startTracked(block, target, this@runTracked, jobRef) }
    // A job recorded while the scope ran is cancelled once the scope has completed.
    jobRef.get()?.cancel()
    return result
}
