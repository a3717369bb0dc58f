package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Saves the list's order each time the holder reports a change of it (CollectIdsCoroutine). */
class ChannelCallback(@JvmField val holder: ChannelHolder) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = holder.saveStationOrder()
}
