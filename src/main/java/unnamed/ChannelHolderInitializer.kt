/*
 * Each invocation builds a new ChannelHolder over the same repository and player.
 */
package unnamed

/** The main screen's view-model initializer. */
class ChannelHolderInitializer(@JvmField val repository: StationRepository, @JvmField val player: StationPlayer) : () -> ChannelHolder {
    override fun invoke(): ChannelHolder = ChannelHolder(repository, player)
}
