/*
 * Wraps one untyped delegate object and exposes many unrelated interfaces over it; each method
 * casts `delegate` to the one type it needs, so an instance works only with the methods that match
 * what its constructor stored, and any other call fails with a ClassCastException. The methods
 * cover MediaCodec input queueing, SQL argument binding, a connection-plan retry loop,
 * steering-manifest reload scheduling, profile-installer result logging, station import from JSON
 * backups and playlists, pointer-change remapping, HTTP content-type probing and snapshot
 * read-watching. Nothing is shared between methods except `delegate`. Only runWithSubscription
 * replaces it after construction, swapping a single-channel watch manager for a multi-channel one.
 */
package unnamed

import android.content.Context
import android.graphics.Region
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Magnifier

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.material.sidesheet.SideSheetBehavior

import java.io.IOException
import java.io.StringReader
import java.util.Base64
import java.util.TreeMap

import javax.net.ssl.SSLException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import com.galnevia.data.RadioStation
import unnamed.adapter.*

open class ComponentAdapter : BufferEnqueuer, ReadinessCheck, LoadCallback, DatabaseDriver, ConnectionFinder, QuerySource, InstallDiagnostics {

    // The one piece of state every method reads. It is public and mutable, so callers can swap it,
    // and runWithSubscription does so when it promotes a watch manager.
    @JvmField
    var delegate: Any? = null

    constructor() {
        delegate = null
    }

    constructor(helper: DatabaseOpenHelper) {
        delegate = helper
    }

    constructor(behavior: SideSheetBehavior<*>) {
        delegate = behavior
        // The constructed runnable is not stored or posted here; only the delegate assignment has
        // lasting effect.
        DispatchRunnable(this, 1)
    }

    constructor(o: Any?) {
        delegate = o
    }

    constructor(b: Byte) {
        // Picks the delegate's type from the byte code. Any value not listed, including negative
        // bytes, yields a LongKeyedMap built with null.
        delegate = when (b.toInt()) {
            28 -> SparseArray<Any>()
            12 -> HashSet<Any>()
            8  -> LinkedHashSet<Any>()
            22 -> StateHolder()
            10 -> Region()
            // The HTTP client is built with both connect and read timeouts set to 5 before it is
            // stored.
            21 -> HttpClient(HttpClientSettings().apply { connectTimeout(5L); readTimeout(5L) })
            else -> LongKeyedMap(null)
        }
    }

    constructor(density: DensityProvider) {
        delegate = FlingDecay().apply {
            friction = FrictionDefaults.value
            val scale = density.density()
            val baseDecay = DecayDefaults.value
            // The coefficient scales linearly with density. With density 2, for example, it is 2 ×
            // 386.0878 × 160 × 0.84 ≈ 103780.4.
            this.physicalCoefficient = scale * 386.0878f * 160f * 0.84f
        }
    }

    // Requires a Region delegate, as created by the byte constructor with code 10.
    fun setRegion(bounds: PixelBounds) {
        (delegate as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    fun getPackedSize(): Long {
        val m = delegate as Magnifier
        val w = m.width
        val h = m.height
        // Packs width into the high 32 bits and height into the low 32. The mask keeps a negative
        // height from overwriting the width bits. For example, 100×50 gives 0x0000006400000032.
        return (w.toLong() shl 32) or (h.toLong() and 0xFFFFFFFFL)
    }

    fun hideKeyboard() {
        // The nullable cast lets a null delegate pass, and the method then does nothing. A
        // non-View delegate still throws.
        val view = delegate as View?
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun requestViewFocus() {
        val view = delegate as View?
        if (view != null) {
            // A view that is in edit mode or reports itself as a text editor takes focus itself.
            // Otherwise the currently focused view under the root is used, which may be null.
            val focused = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }
            // Falls back to the root's content view when nothing has focus.
            val target = focused ?: view.rootView.findViewById<View>(android.R.id.content)
            // The runnable is posted only if the chosen view's window has focus, so a background
            // window gets nothing.
            if (target != null && target.hasWindowFocus()) {
                target.post(DispatchRunnable(target, 3))
            }
        }
    }

    // These interface hooks do nothing here. Input goes straight to the MediaCodec in queueInput
    // and queueSecureInput.
    override fun awaitQueueing() {}

    override fun start() {}

    override fun flush() {}

    override fun shutdown() {}

    // Offset is always 0, so the buffer is filled from its start. The interface orders flags
    // before the timestamp, but MediaCodec takes the timestamp first, so the arguments are
    // reordered.
    override fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun getSql(): String = (delegate as BoundQuery).sql

    // Always ready; no condition is checked.
    override fun isReady(): Boolean = true

    // Keeps trying plans until one completes, the call is canceled, a fatal error occurs, or the
    // planner has no more routes. Failures from earlier attempts are kept on the first exception
    // as suppressed ones.
    override fun find(): NetConnection? {
        var firstFailure: IOException? = null
        while (!(delegate as ConnectionPlanner).call.canceled) {
            try {
                val plan = (delegate as ConnectionPlanner).plan()
                // A plan that is already ready skips connecting and is completed at once.
                if (!plan.isReady()) {
                    var outcome = plan.connectTcp()
                    // TLS is attempted only when TCP gave neither a follow-up plan nor a failure,
                    // which is how TCP signals that it succeeded.
                    if (outcome.nextPlan == null && outcome.failure == null) {
                        outcome = plan.connectTls()
                    }
                    val nextPlan = outcome.nextPlan
                    val failure = outcome.failure
                    // Thrown here so that connect failures go through the same catch as other
                    // IOExceptions.
                    if (failure != null) {
                        throw failure
                    }
                    if (nextPlan != null) {
                        (delegate as ConnectionPlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.complete()
            } catch (e: IOException) {
                // Only the first failure is thrown in the end; later ones are attached to it, so
                // no failure is lost.
                if (firstFailure == null) {
                    firstFailure = e
                } else {
                    firstFailure.addSuppressed(e)
                }
                // A FatalIoException stops the search even if more routes remain.
                if (e is FatalIoException) {
                    throw firstFailure
                }
                if (!(delegate as ConnectionPlanner).hasNext(null)) {
                    throw firstFailure
                }
            }
        }
        // Reached only when the call was canceled. The null return is a fallback after
        // IoErrors.fail.
        IoErrors.fail("Canceled")
        return null
    }

    override fun planner(): ConnectionPlanner = delegate as ConnectionPlanner

    // Maps the install result code to a fixed label for logging. Codes not listed, such as 9, log
    // an empty string.
    override fun onResult(code: Int, data: Any?) {
        val str = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level with `data` cast to a Throwable, so callers must
        // pass a Throwable or null for those codes. All other codes log at debug level.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    // Binding indices start at 1, as SQLite statement parameters do, so slot 0 of each argument
    // array is never read. Type codes 1 to 5 pick long, double, text, blob or null binding, and
    // any other code binds nothing. Text and blob slots must not be null for their index.
    override fun bindTo(binder: StatementBinder) {
        val query = delegate as BoundQuery
        for (i in 1 until query.argTypes.size) {
            when (query.argTypes[i]) {
                1 -> binder.bindLong(i, query.longArgs[i])
                2 -> binder.bindDouble(i, query.doubleArgs[i])
                // Text binding takes the value before the index, unlike the other binders.
                3 -> binder.bindText(query.stringArgs[i]!!, i)
                4 -> binder.bindBlob(i, query.blobArgs[i]!!)
                5 -> binder.bindNull(i)
            }
        }
    }

    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val parsedLoadable = loadable as ParsedLoadTask
        // Results that arrive after the tracker has been deactivated are dropped without storing
        // the manifest or scheduling a reload.
        if (!(delegate as SteeringTracker).active) return
        val manifest = parsedLoadable.result as SteeringManifest
        val tracker = delegate as SteeringTracker
        tracker.manifest = manifest
        (tracker.callbackHandler as CallbackHandler).post(PairedTask(this, manifest, 7))
        var manifestUri = tracker.manifestUri as Uri
        val pathwayUri = manifest.pathwayUri
        if (pathwayUri != null) {
            // An absolute pathway URI replaces the manifest URI; a relative one is resolved against it.
            manifestUri = if (UriResolver.schemeIndices(pathwayUri.toString())[0] != -1) {
                pathwayUri
            } else {
                UriResolver.resolve(manifestUri.toString(), pathwayUri.toString())
            }
        }
        tracker.manifestUri = manifestUri
        val reloadIntervalMs = manifest.reloadIntervalMs
        // -9223372036854775807L marks an unset interval; in that case the reload is scheduled
        // after 300000 ms.
        val delayMs = if (reloadIntervalMs == -9223372036854775807L) 300000L else reloadIntervalMs
        val reloadHandler = tracker.reloadHandler as CallbackHandler
        val reloadTask = TrackerTask(tracker, 0)
        // Each completed load schedules the next one, which keeps the reload cycle going.
        reloadHandler.handler.postDelayed(reloadTask, delayMs)
        val loadInfo = SteeringTracker.createLoadInfo(parsedLoadable, elapsedRealtimeMs, loadDurationMs)
        (tracker.eventDispatcher as LoadEventDispatcher).loadCompleted(loadInfo, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
    }

    override fun queueSecureInput(index: Int, sampleData: SampleCryptoData, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, sampleData.cryptoInfo, presentationTimeUs, flags)
    }

    override fun onLoadStarted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, retryCount: Int) {
        val parsedLoadable = loadable as ParsedLoadTask
        val tracker = delegate as SteeringTracker
        if (!tracker.active) return
        val loadInfo = SteeringTracker.createLoadInfo(parsedLoadable, elapsedRealtimeMs, loadDurationMs)
        (tracker.eventDispatcher as LoadEventDispatcher).loadStarted(loadInfo, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount)
    }

    // Never asks the loader to retry. Any further attempt is scheduled on the tracker's reload
    // handler instead, and the returned action stays DONT_RETRY.
    override fun onLoadError(
        loadable: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): RetryAction {
        val parsedLoadable = loadable as ParsedLoadTask
        val action = ManifestLoader.DONT_RETRY
        val tracker = delegate as SteeringTracker
        if (!tracker.active) {
            return action
        }
        // Errors that carry no HTTP response code are treated as Int.MAX_VALUE, which takes the
        // default-interval branch.
        val responseCode = if (error is ResponseCodeException) error.responseCode else Int.MAX_VALUE
        var delayMs: Long
        // A 410 response releases the loader, clears pending reloads and uses the unset sentinel,
        // so no reload is scheduled and the error is reported as stopped.
        if (responseCode == 410) {
            (tracker.loader as ManifestLoader).release(null)
            (tracker.reloadHandler as CallbackHandler).clearPending()
            delayMs = -9223372036854775807L
        } else {
            delayMs = 300000L
            if (responseCode == 429) {
                val retryAfter = parsedLoadable.dataSource.responseHeaders["Retry-After"] as List<*>?
                if (retryAfter != null) {
                    try {
                        // Retry-After is read as whole seconds. "30" gives 30000 ms. A value that
                        // is not a number keeps the 300000 ms default.
                        delayMs = 1000L * (retryAfter[0] as String).toLong()
                    } catch (e: NumberFormatException) {
                        Logs.warn("SteeringManifestTracker", "Retry-After header string doesn't contain a parsable long")
                    }
                }
            } else {
                // Other errors reuse the last manifest's reload interval when one is set, and
                // otherwise keep 300000 ms.
                val manifest = tracker.manifest as SteeringManifest?
                if (manifest != null) {
                    val reloadIntervalMs = manifest.reloadIntervalMs
                    if (reloadIntervalMs != -9223372036854775807L) {
                        delayMs = reloadIntervalMs
                    }
                }
            }
        }
        if (delayMs != -9223372036854775807L) {
            val reloadHandler = tracker.reloadHandler as CallbackHandler
            val reloadTask = TrackerTask(tracker, 1)
            reloadHandler.handler.postDelayed(reloadTask, delayMs)
        }
        // `stopped` is true only on the 410 path, the one case where no reload task is posted.
        val stopped = delayMs == -9223372036854775807L
        (tracker.callbackHandler as CallbackHandler).post(LoadErrorTask(this, error, stopped))
        val loadInfo = SteeringTracker.createLoadInfo(parsedLoadable, elapsedRealtimeMs, loadDurationMs)
        (tracker.eventDispatcher as LoadEventDispatcher).loadError(loadInfo, 8, error, stopped)
        return action
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val parsedLoadable = loadable as ParsedLoadTask
        val tracker = delegate as SteeringTracker
        if (!tracker.active) return
        val loadInfo = SteeringTracker.createLoadInfo(parsedLoadable, elapsedRealtimeMs, loadDurationMs)
        (tracker.eventDispatcher as LoadEventDispatcher).loadCanceled(loadInfo, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
    }

    // With no configured name, only ":memory:" is accepted.
    override fun open(fileName: String): DriverConnection? {
        val helper = delegate as DatabaseOpenHelper
        val databaseName = helper.getDatabaseName()
        if (databaseName == null) {
            if (fileName != ":memory:") {
                Failures.stateError(TextJoin.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested."))
                return null
            }
        } else {
            // A name matches if it is equal, or if the parts after the last '/' are equal; a
            // string without '/' counts as its own last part. For example, "/data/db/app.db"
            // matches a request for "app.db".
            if (databaseName != fileName &&
                databaseName.substringAfterLast('/', databaseName) != fileName.substringAfterLast('/', fileName)
            ) {
                DriverErrors.mismatch("This driver is configured to open a database named '", helper.getDatabaseName(), "' but '", fileName, "' was requested.")
                return null
            }
        }
        // Each successful call opens the helper's writable database and wraps it in a new
        // HelperConnection.
        return HelperConnection(helper.openWritable())
    }

    override fun setCodecParameters(bundle: Bundle) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    // Rejects input that is not a JSON array with IllegalArgumentException. Each element then
    // counts toward exactly one of imported, duplicates or invalid, so the three totals always add
    // up to the array length.
    suspend fun importStations(context: Context, backupJson: String): ImportResult {
        val repository = delegate as StationRepository
        val stations = try {
            JSONArray(backupJson)
        } catch (e: JSONException) {
            throw IllegalArgumentException("Not a valid stations backup file", e)
        }
        val count = stations.length()
        var imported = 0
        var duplicates = 0
        var invalid = 0
        for (index in 0 until count) {
            val station = stations.optJSONObject(index)
            val name = station?.optString("name")?.trim() ?: ""
            val streamUrl = station?.optString("streamUrl")?.trim() ?: ""
            // Non-object elements, and elements whose name or stream URL is missing or blank after
            // trimming, count as invalid.
            if (station == null || name.isEmpty() || streamUrl.isEmpty()) {
                invalid++
                continue
            }
            // A station is a duplicate if either its name or its URL already exists. The insert
            // conflict check below catches anything these lookups miss.
            if (repository.existsByName(name, 0L)) {
                duplicates++
                continue
            }
            if (repository.existsByUrl(streamUrl, 0L)) {
                duplicates++
                continue
            }
            val iconData = JsonFields.optStringOrNull(station, "iconData")
            // Embedded base64 icon data takes priority over customIcon. If the data does not
            // decode, the icon is null and customIcon is not tried.
            val icon = if (iconData == null) {
                JsonFields.optStringOrNull(station, "customIcon")
            } else {
                val bytes = runCatching { Base64.getDecoder().decode(iconData) }.getOrNull()
                if (bytes == null) null else IconStorage.saveIconBytes(context, bytes)
            }
            val description = JsonFields.optStringOrNull(station, "description")
                ?: JsonFields.optStringOrNull(station, "genre")
            val isHls = station.optBoolean("isHls", false)
            val radioBrowserUuid = JsonFields.optStringOrNull(station, "radioBrowserUuid")
            val entry = RadioStation(name = name, streamUrl = streamUrl, customIcon = icon, description = description, isHls = isHls, radioBrowserUuid = radioBrowserUuid)
            if (repository.insert(entry, ConflictMode.SKIP) != null) {
                imported++
            } else {
                duplicates++
            }
        }
        return ImportResult(imported, duplicates, invalid)
    }

    /**
     * Reads an OPML, M3U or PLS playlist and inserts its entries as stations.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    suspend fun parsePlaylist(text: String): ImportResult? {
        val trimmed = text.trimStart()
        val entries: ArrayList<PlaylistEntry>
        // The format is chosen from the trimmed text in this order: XML containing an outline tag,
        // then an #EXTM3U header, then a PLS [playlist] heading. Anything else is rejected.
        if (trimmed.startsWith("<") && trimmed.contains("<outline", ignoreCase = true)) {
            entries = ArrayList()
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(text))
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.name == "outline") {
                    // xmlUrl is preferred over url, and text over title. Outlines with no
                    // non-blank URL are skipped, and a blank or missing title falls back to the
                    // URL.
                    val url = PlaylistFormats.attribute(parser, "xmlUrl")
                        ?: PlaylistFormats.attribute(parser, "url")
                    val title = PlaylistFormats.attribute(parser, "text")
                        ?: PlaylistFormats.attribute(parser, "title")
                    if (url != null && !url.isBlank()) {
                        val displayName = title?.let { if (it.isBlank()) null else it } ?: url
                        entries.add(PlaylistEntry(displayName, url))
                    }
                }
                eventType = parser.next()
            }
        } else if (trimmed.startsWith("#EXTM3U", ignoreCase = true)) {
            entries = ArrayList()
            var pendingTitle: String? = null
            for (rawLine in text.lineSequence()) {
                val line = rawLine.trim()
                if (line.isEmpty()) continue
                if (line.startsWith("#EXTINF:", ignoreCase = true)) {
                    // The title is whatever follows the first comma. It applies to the next
                    // non-comment line and is then cleared. Other # lines are ignored and leave a
                    // pending title in place.
                    pendingTitle = line.substringAfter(",", "").trim()
                    if (pendingTitle.isBlank()) {
                        pendingTitle = null
                    }
                    continue
                }
                if (!line.startsWith("#")) {
                    // Each non-comment line is taken as a URL. Without a preceding title, the URL
                    // is also used as the name.
                    entries.add(PlaylistEntry(pendingTitle ?: line, line))
                    pendingTitle = null
                }
            }
        } else {
            val heading = trimmed.lineSequence().firstOrNull { !it.isBlank() }
            if (heading == null || !heading.trim().equals("[playlist]", ignoreCase = true)) {
                Failures.formatError("Unrecognized playlist format")
                return null
            }
            val files = LinkedHashMap<Int, String>()
            val titles = LinkedHashMap<Int, String>()
            for (rawLine in text.lineSequence()) {
                val line = rawLine.trim()
                val separator = line.indexOf('=')
                // Only lines with a non-empty key before '=' are considered. Keys matching the
                // file or title patterns are stored under the captured number, and a later
                // duplicate key overwrites an earlier one.
                if (separator > 0) {
                    val key = line.substring(0, separator).trim()
                    val value = line.substring(separator + 1).trim()
                    PlaylistFormats.filePattern.matchEntire(key)?.let { files[it.groupValues[1].toInt()] = value }
                    PlaylistFormats.titlePattern.matchEntire(key)?.let { titles[it.groupValues[1].toInt()] = value }
                }
            }
            // Sorting by the numeric index keeps File2 before File10, regardless of the order the
            // lines appeared in. Titles with no matching file entry are dropped.
            val sorted = TreeMap(files)
            entries = ArrayList(sorted.size)
            for ((index, file) in sorted) {
                val title = titles[index]
                val displayName = title?.let { if (it.isBlank()) null else it } ?: file
                entries.add(PlaylistEntry(displayName, file))
            }
        }
        var imported = 0
        var duplicates = 0
        var skipped = 0
        for (entry in entries) {
            val name = entry.name.trim()
            val url = entry.url.trim()
            // Entries with a blank name or URL are skipped. Unlike the JSON import, there is no
            // name or URL lookup; duplicates are only those the insert rejects.
            if (name.isEmpty() || url.isEmpty()) {
                skipped++
                continue
            }
            val repository = delegate as StationRepository
            val station = RadioStation(name = name, streamUrl = url)
            if (repository.insert(station, ConflictMode.SKIP) != null) {
                imported++
            } else {
                duplicates++
            }
        }
        return ImportResult(imported, duplicates, skipped)
    }

    // Builds one change per pointer, pairing its current values with the last ones remembered in
    // the LongKeyedMap delegate. The map is updated in the same pass, so the next event sees this
    // one as its previous state.
    fun remapEntries(event: RawPointerEvent, mapper: PositionMapper): PointerBatch {
        val previous = delegate as LongKeyedMap
        val pointers = event.pointers as ArrayList<*>
        val changes = LongKeyedMap(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val pointer = pointers[i] as PointerData
            val id = pointer.id
            val last = previous.get(id) as LastPointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no history reports its own current uptime and position as its
            // previous ones, and reports previousDown as false.
            if (last == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                previousUptime = last.uptime
                previousDown = last.down
                // The stored position is in screen coordinates and is mapped to local coordinates
                // through the mapper for each event.
                previousPosition = mapper.screenToLocal(last.screenPosition)
            }
            changes.put(
                pointer.id,
                PointerChange(
                    pointer.id,
                    pointer.uptime,
                    pointer.position,
                    pointer.down,
                    pointer.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    pointer.type,
                    pointer.issuesEnterExit,
                    pointer.historical,
                    pointer.scrollDelta,
                    pointer.originalEventPosition,
                    pointer.classification
                )
            )
            val down = pointer.down
            // Only pointers that are still down are remembered. A lifted pointer is removed, so if
            // it comes back it starts with no history.
            if (down) {
                previous.put(id, LastPointerState(pointer.uptime, pointer.screenPosition, down))
            } else {
                previous.remove(id)
            }
        }
        return PointerBatch(changes, event, 22)
    }

    fun probeContentType(url: String, method: String): ProbeResult {
        return try {
            val builder = RequestBuilder(19)
            builder.url(url)
            builder.method(method)
            builder.header("User-Agent", "Mozilla/5.0 (compatible; RadioProbe/2.0)")
            val request = HttpRequest(builder)
            val client = delegate as HttpClient
            // `use` closes the response before the result is returned.
            HttpCall(client, request).execute().use { response ->
                val success = response.isSuccessful
                val contentType = response.headers.get("Content-Type")
                ProbeResult(contentType, success, false)
            }
        } catch (e: SSLException) {
            ProbeResult(null, false, true)
        } catch (e: Exception) {
            ProbeResult(null, false, false)
        }
    }

    suspend fun loadFirstNonEmpty(): Any? {
        val list = (delegate as StationRepository).getAll()
        // An empty repository returns null without calling ListUtils.pick.
        if (list.isEmpty()) {
            return null
        }
        return ListUtils.pick(list)
    }

    suspend fun isReachable(url: String): Boolean {
        // Runs the blocking probe on the IO dispatcher with HEAD, so no body is requested. The URL
        // counts as reachable only if the response succeeded and the result reports itself
        // playable.
        val result = withContext(Dispatchers.IO) { probeContentType(url, "HEAD") }
        return result.ok && result.isPlayable()
    }

    // Each Int is wrapped in an IntKey before being added, so the HashSet delegate holds IntKey
    // objects rather than raw Ints.
    fun addIntegerEntries(list: List<Int>) {
        val n = list.size
        for (i in 0 until n) {
            val entry = IntKey(list.get(i))
            (delegate as HashSet<Any?>).add(entry)
        }
    }

    fun runWithSubscription(scope: WatchScope, producer: ValueProducer): Any? {
        // A null delegate means the manager has been disposed of.
        if (delegate as WatchManager? == null) {
            StateChecks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = delegate as WatchManager
        if (manager is SingleChannelWatchManager) {
            val current = manager.channel
            // Promotion happens only when a single-channel manager is already bound to a channel
            // different from `scope`.
            if (current != null && !current.equals(scope)) {
                val promoted = MultiChannelWatchManager()
                val channel = manager.channel
                if (channel == null) {
                    StateChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                // Without a tracked set, the manager's single element is the only subscription to
                // carry over; otherwise every filled slot of the set is carried over, each paired
                // with the old channel.
                val tracked = manager.trackedSet
                val subscriptions = promoted.subscriptions
                if (tracked == null) {
                    subscriptions.add(ChannelSubscription(manager.single!!, channel))
                } else {
                    val elements = tracked.elements
                    val metadata = tracked.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        // Walk the metadata words eight slots at a time; a byte below 0x80 marks a filled slot.
                        while (true) {
                            var slots = metadata[group]
                            // The test equals the mask only when every byte has its high bit set
                            // and its low bit clear, meaning the group has no filled slot, so such
                            // groups are skipped.
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Evaluates to 8 for every group before lastIndex and to 7 at
                                // lastIndex, because (0).inv() is -1, whose sign bit shifts down
                                // to 1.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + slot]
                                        subscriptions.add(ChannelSubscription(element, channel))
                                    }
                                    slots = slots shr 8
                                }
                                // A count other than 8 occurs only at the last group, so the loop
                                // ends there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                // The new manager is activated before the old one is reset and replaced, so the
                // delegate is never left pointing at a reset manager.
                promoted.activate()
                manager.reset()
                delegate = promoted
            }
        }
        val active = delegate as WatchManager
        val observer = active.readObserver(scope)
        // Reads made by the producer inside this nested snapshot are reported to the manager's
        // observer for `scope`.
        val snapshot = SnapshotRoot.current().nested(observer)
        active.beginWatch(scope)
        val result = try {
            // Entering returns the snapshot that was current before. The inner finally restores it
            // even if the producer throws, and the outer finally disposes of the nested snapshot.
            val previous = snapshot.enter()
            try {
                producer.produce()
            } finally {
                StateSnapshot.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }
        active.endWatch()
        return result
    }
}
