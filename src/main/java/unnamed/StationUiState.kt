package unnamed

/** The station editor's form: fields, the URL error, the saving stage and the stream candidates found on a page. */
data class StationUiState(
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val iconPath: String?,
    @JvmField val description: String,
    @JvmField val nameError: Int?,
    @JvmField val errorRes: Int?,
    @JvmField val isSaving: Boolean,
    @JvmField val stageRes: Int?,
    @JvmField val isEdit: Boolean,
    @JvmField val candidates: List<String>?,
) {
    companion object {
        /** copy for the Java callers: a set bit i of mask keeps field i; isEdit (bit 8) always stays. */
        @JvmStatic
        fun copy(state: StationUiState, name: String?, url: String?, iconPath: String?, description: String?, nameError: Int?, errorRes: Int?, isSaving: Boolean, stageRes: Int?, candidates: List<String>?, mask: Int): StationUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return StationUiState(
                if (keep(0)) state.name else name!!, if (keep(1)) state.url else url!!,
                if (keep(2)) state.iconPath else iconPath, if (keep(3)) state.description else description!!,
                if (keep(4)) state.nameError else nameError, if (keep(5)) state.errorRes else errorRes,
                if (keep(6)) state.isSaving else isSaving, if (keep(7)) state.stageRes else stageRes,
                state.isEdit, if (keep(9)) state.candidates else candidates,
            )
        }
    }
}

/** What a save stores: the checked URL, a name to fall back on, an icon URL to download, and the favorite / homepage kept on edit. */
data class StationForm(val url: String, val name: String?, val iconUrl: String?, val favorite: Boolean, val homepage: String?)

/** Sent once a station is stored; isEdit tells an edit from an add. */
data class StationSaved(val isEdit: Boolean)
