package unnamed

import androidx.media3.common.MediaItem

/** Kind 0 adds the entry through the player, kind 1 sets it; both past RadioQueueCallback's guard. */
class MediaEntryTask(val callback: RadioQueueCallback, val item: MediaItem, val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 0) RadioQueueCallback.superPlayStationFromQueue(callback, item)
        else RadioQueueCallback.superPlayStation(callback, item)
    }
}

/** Sets the list on the wrapped player. */
class ListTask(val callback: RadioQueueCallback, val media: List<MediaItem>, val kind: Byte) : () -> Unit {
    override fun invoke() = callback.wrappedPlayer.setMediaItems(media)
}

/** Sets the list on the wrapped player, starting at startIndex and startPosition. */
class PlayListAtTask(val callback: RadioQueueCallback, val media: List<MediaItem>, val startIndex: Int, val startPosition: Long) : () -> Unit {
    override fun invoke() = callback.wrappedPlayer.setMediaItems(media, startIndex, startPosition)
}

/** Sets the entry at a start position. */
class SeekTask(val callback: RadioQueueCallback, val item: MediaItem, val position: Long) : () -> Unit {
    override fun invoke() = RadioQueueCallback.superSeekToStation(callback, item, position)
}
