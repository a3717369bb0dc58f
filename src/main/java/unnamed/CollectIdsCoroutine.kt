/*
 * Suspending ChannelHolder helpers: one feeds events to a ChannelCallback, the other stores the
 * current item id order inside one Room transaction.
 */
package unnamed

import androidx.room.withTransaction

suspend inline fun ChannelHolder.collectIds(): Unit =
    events.collect(ChannelCallback(this))

suspend fun ChannelHolder.saveStationOrder() {
    val stationIds = items.value.map { it.id }
    val dao = repository.dao
    dao.database.withTransaction { dao.saveOrder(stationIds) }
}
