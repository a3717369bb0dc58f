/*
 * Backs a screen for creating or editing a station. uiState holds the form fields, errors and save
 * progress, and events carries one-off results such as StationSaved. When stationId is set, init
 * launches InitialLoad in viewModelScope, and the initial state records that an id was given.
 * saveStation rejects duplicate URLs, fills in a missing name and icon, then updates or inserts
 * the station. After that it removes a replaced icon file and clears the saving stage.
 */
package unnamed

import android.content.Context

import com.galnevia.R

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending

import com.galnevia.data.RadioStation
import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StationEditorViewModel(
    val stationRepository: StationRepository,
    val stationId:         Long?,
    @JvmField val context: Context,
) : ViewModel() {

    val nameResolver: ComponentAdapter = ComponentAdapter(21.toByte())

    val iconFetcher: MultiRoleHolder = MultiRoleHolder(2)
    val imageLoader: ObjectSupplier = ContextSupplier(context, 0)
    @JvmField val uiState: MutableStateFlow<StationUiState> = MutableStateFlow(StationUiState("", "", null, "", null, null, false, null, stationId != null, null))
    @JvmField val uiStateFlow: StateFlow<StationUiState> = uiState.asStateFlow()
    /**
     * Exposed through receiveAsFlow, so each event reaches only one collector.
     */
    val events: Channel<Any> = Channel(Channel.BUFFERED)
    val eventFlow: Flow<Any> = events.receiveAsFlow()
    /**
     * If this is still null when an existing id is saved, saveStation builds a new RadioStation
     * with that id instead of copying.
     */
    var currentStation: RadioStation? = null

    init {
        if (stationId != null) {
            viewModelScope.launch(block = InitialLoad(this, stationId, null, 0))
        }
    }

    /**
     * Editing the name also clears any name error.
     */
    fun onNameChange(name: String) {
        uiState.value = uiState.value.copy(name = name, nameError = null)
    }

    /**
     * Editing the URL also clears the error from the duplicate check.
     */
    fun onUrlChange(url: String) {
        uiState.value = uiState.value.copy(url = url, errorRes = null)
    }

    fun onDescriptionChange(description: String) {
        uiState.value = uiState.value.copy(description = description)
    }

    /**
     * Fetches and writes on the IO dispatcher; returns null when the fetch yields no bytes,
     * otherwise whatever IconWrite returns.
     */
    suspend fun downloadIcon(url: String): Any? {
        val bytes = withContext(Dispatchers.IO, IconFetch(url, iconFetcher, null)) as ByteArray?
        if (bytes == null) return null
        return withContext(Dispatchers.IO, IconWrite(this, bytes, null, 1))
    }

    suspend fun saveStation(form: StationForm) {
        val id         = stationId
        val repository = stationRepository
        val longValue  = id ?: 0L
        // A new station passes id 0 to the duplicate check; on a duplicate the save stops with an
        // error and clears the saving flags.
        if (repository.isUrlTaken(form.url, longValue)) {
            uiState.value = uiState.value.copy(errorRes = R.string.error_duplicate_url, isSaving = false, stageRes = null)
            return
        }
        // A non-blank typed name is used as is; only a blank one triggers the derived name below.
        var name       = uiState.value.name.trim().toString()
        if (name.length == 0) {
            // No name entered: use the form's name, else one derived from the URL's host
            val formName = form.name
            var candidate: String? = null
            if (formName != null) {
                candidate = formName.trim().toString()
                if (candidate.isBlank()) candidate = null
            }
            if (candidate == null) {
                candidate = nameResolver.hostName(form.url)
                if (candidate == null) {
                    // Falls back to a fixed label when no host can be found.
                    candidate = "New Station"
                } else {
                    val displayName = nameResolver.displayName(candidate)
                    if (displayName != null) candidate = displayName
                    // Only the first character is uppercased, using the root locale, so a display
                    // name of "jazz fm" becomes "Jazz fm".
                    if (candidate.length > 0) {
                        val first = candidate[0].toString()
                        val upper = first.uppercase(Locale.ROOT)
                        candidate = upper + candidate.substring(1)
                    }
                }
            }
            // Whichever way the candidate was found, it goes through uniqueName with the same id
            // used in the duplicate check.
            name       = repository.uniqueName(candidate, longValue)
        }
        var iconPath: String? = uiState.value.iconPath
        // An icon already in uiState is kept; otherwise the form's iconUrl is downloaded while the
        // stage is shown, and a failed download leaves iconPath null.
        if (iconPath == null) {
            val iconUrl = form.iconUrl
            iconPath    = if (iconUrl == null) null else {
                uiState.value = uiState.value.copy(stageRes = R.string.stage_downloading_icon)
                downloadIcon(iconUrl) as String?
            }
        }
        val descriptionText = uiState.value.description.trim().toString()
        // A blank description is saved as null.
        val description     = if (descriptionText.isBlank()) null else descriptionText
        val previous        = currentStation
        // Editing a loaded station copies it, keeping an HLS flag already set and its uuid when
        // the form has no homepage; otherwise a fresh station is built, with id 0 for an insert.
        val station         = if (id != null && previous != null) previous.copy(name = name, streamUrl = form.url, customIcon = iconPath, description = description, isHls = form.favorite || previous.isHls, radioBrowserUuid = form.homepage ?: previous.radioBrowserUuid) else RadioStation(id = id?.toLong() ?: 0L, name = name, streamUrl = form.url, customIcon = iconPath, description = description, isHls = form.favorite, radioBrowserUuid = form.homepage)
        // Existing ids are written with performSuspending on the DAO's database through IoSink;
        // new stations go through insert.
        if (id != null) {
            val dao      = repository.dao
            val database = dao.database
            performSuspending(database, false, true, IoSink(dao, station, 1))
        } else {
            repository.insert(station)
        }
        val oldIcon    = previous?.customIcon
        // Drop the replaced icon when it was a file stored under station_icons
        if (oldIcon != null && oldIcon != iconPath && oldIcon.startsWith("/", false)) {
            val file       = File(oldIcon)
            val parentFile = file.parentFile
            // Only a file whose parent directory is named station_icons is deleted, and the result
            // of delete is not checked.
            if ((parentFile?.name) == "station_icons") file.delete()
        }
        // Saving state is cleared and the submitted URL stored before the event is sent; send
        // suspends if the buffer is full.
        uiState.value = uiState.value.copy(url = form.url, isSaving = false, stageRes = null)
        val saved = StationSaved(id != null)
        events.send(saved)
    }
}
