package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.galnevia.data.RadioStation
import java.io.File
import java.io.IOException
import java.util.Base64
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/** What an import did: stations added, entries already in the library, entries that were not stations. */
data class ImportResult(val imported: Int, val duplicates: Int, val invalid: Int)

/** One playlist entry before it becomes a station. */
class PlaylistEntry(val name: String, val url: String)

object PlaylistFormats {
    val filePattern = Regex("File(\\d+)", RegexOption.IGNORE_CASE)
    val titlePattern = Regex("Title(\\d+)", RegexOption.IGNORE_CASE)

    fun attribute(parser: XmlPullParser, name: String): String? = parser.getAttributeValue(null, name)
}

object JsonFields {
    /** The field's text; null when it is absent or JSON null. */
    fun optStringOrNull(json: JSONObject, name: String): String? = if (json.isNull(name)) null else json.optString(name)
}

/** The stations backup: the fields the importer reads, an icon file as iconData (base64), emoji text as customIcon. */
object ListUtils {
    fun pick(stations: List<RadioStation>): String {
        val array = JSONArray()
        for (station in stations) {
            val json = JSONObject()
            json.put("name", station.name)
            json.put("streamUrl", station.streamUrl)
            val icon = station.customIcon
            val file = icon?.takeIf { '/' in it }?.let(::File)
            if (file != null) {
                if (file.isFile) json.put("iconData", Base64.getEncoder().encodeToString(file.readBytes()))
            } else if (icon != null) {
                json.put("customIcon", icon)
            }
            station.description?.let { json.put("description", it) }
            json.put("isHls", station.isHls)
            station.radioBrowserUuid?.let { json.put("radioBrowserUuid", it) }
            array.put(json)
        }
        return array.toString(2)
    }
}

/** A stream probe's answer: the content type, whether the server answered with success, and whether a retry may help. */
class ProbeResult(@JvmField val message: String?, @JvmField val ok: Boolean, @JvmField val retryable: Boolean) {
    /** Audio, or a playlist or HLS index that a player follows. */
    fun isPlayable(): Boolean {
        val type = message?.substringBefore(';')?.trim()?.lowercase() ?: return false
        return type.startsWith("audio/") || type == "application/ogg" || type.endsWith("mpegurl") || type == "application/pls+xml"
    }
}

/**
 * Saves text to a file the user picks (the system's create-document screen, suggesting
 * prefix-suffix.json); returns once it is written, or at once when the user cancels.
 */
suspend fun saveBlock(ctx: Context, text: Any, suffix: String, prefix: String) {
    val registry = (ctx as ComponentActivity).activityResultRegistry
    val uri = suspendCancellableCoroutine { continuation ->
        var launcher: ActivityResultLauncher<String>? = null
        launcher = registry.register("export_stations", ActivityResultContracts.CreateDocument("application/json")) { picked ->
            launcher?.unregister()
            continuation.resume(picked)
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        launcher.launch("$prefix-$suffix.json")
    }
    if (uri == null) return
    withContext(Dispatchers.IO) {
        val out = ctx.contentResolver.openOutputStream(uri) ?: throw IOException("Cannot open $uri")
        out.use { it.write(text.toString().toByteArray(Charsets.UTF_8)) }
    }
}
