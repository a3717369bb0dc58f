package unnamed

import androidx.media3.common.MediaItem

/** Kind 0 adds the entry through the player, kind 1 sets it; both past GuardedPlayer's guard. */
class MediaEntryTask(val player: GuardedPlayer, val item: MediaItem, val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 0) GuardedPlayer.superPlayStationFromQueue(player, item)
        else GuardedPlayer.superPlayStation(player, item)
    }
}

/** Sets the list on the wrapped player. */
class ListTask(val player: GuardedPlayer, val media: List<MediaItem>, val kind: Byte) : () -> Unit {
    override fun invoke() = player.wrappedPlayer.setMediaItems(media)
}

/** Sets the list on the wrapped player, starting at startIndex and startPosition. */
class PlayListAtTask(val player: GuardedPlayer, val media: List<MediaItem>, val startIndex: Int, val startPosition: Long) : () -> Unit {
    override fun invoke() = player.wrappedPlayer.setMediaItems(media, startIndex, startPosition)
}

/** Sets the entry at a start position. */
class SeekTask(val player: GuardedPlayer, val item: MediaItem, val position: Long) : () -> Unit {
    override fun invoke() = GuardedPlayer.superSeekToStation(player, item, position)
}
