package unnamed

/** The main screen's view-model initializer. */
class SongFlow(@JvmField val repository: SongRepository, @JvmField val player: SongPlayer) : () -> ChannelHolder {
    override fun invoke(): ChannelHolder = ChannelHolder(repository, player)
}
