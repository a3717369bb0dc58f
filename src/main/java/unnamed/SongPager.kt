package unnamed

/** The main screen's view-model factory. */
typealias SongPager = ViewModelHolder
