package unnamed

/** The initializer of a screen's view model; kind selects the screen. Kind 2 is the alarm list, 19 the directory search. */
class ScreenState(val first: Any?, val second: Any?, val kind: Byte) : () -> Any {
    override fun invoke(): Any = when (kind.toInt()) {
        2 -> AlarmListViewModel(first as AlarmRepository, second as AlarmScheduler)
        19 -> SearchViewModel(first as StationRepository, second as android.content.Context)
        else -> throw IllegalArgumentException("No screen of kind $kind")
    }
}
