package unnamed

suspend inline fun ChannelHolder.collectIds(): Unit =
    events.collect(ChannelCallback(this))

suspend fun ChannelHolder.collectSongIds() {
    // The IDs are copied before the write, so later list changes are not part of this save.
    val songIds = items.value.map { it.id }
    val dao = repository.dao
    FileEntities.collectLoop(dao.database) { dao.saveOrder(songIds) }
}
