/*
 * Two suspend actions move map and track state forward. SelectionUpdater gets a packed point
 * through the owner's context, projects it, and pushes a new offset into the selection only when
 * it changed and still belongs to the same name and projection. TrackUpdater stores the node's
 * position for the item, then starts tracking with a step and a finish action.
 */
package unnamed

class SelectionUpdater(
    var owner: MapController,
    val name: String,
    val timestamp: Long,
    val offsetRef: PackedPoint,
    val selection: SelectionState,
    val projection: Projection
) {
    suspend operator fun invoke() {
        var point: PackedPoint? = null
        if (name.length != 0 && !PackedPoint.isUnset(timestamp)) {
            val request = CameraRequest(timestamp, null, owner, name)
            point = Coroutines.withContext(owner.context, MapUpdateBlock(owner, request, null)) as PackedPoint?
        }
        if (point != null) {
            // The high 32 bits hold x and the low 32 bits hold y; each is projected on its own and
            // then packed again.
            val raw = (point as PackedPoint).packed
            val x = projection.project((raw shr 32).toInt())
            val y = projection.project((raw and 4294967295L).toInt())
            val mapped = Geometry.pack(x, y)
            if (!PackedPoint.matches(mapped, offsetRef)) {
                val boundary = selection.state()
                if (boundary.entry.key == name)
                    // This is reference equality: only the projection instance the selection
                    // currently holds counts.
                    if (projection === selection.projection) {
                        val entry = SelectionState.withOffset(selection.state().entry, mapped)
                        selection.updates.post(entry)
                        selection.offset = PackedPoint(mapped)
                    }
            }
        }
    }
}

class TrackUpdater(
    val tracker: TrackState,
    val node: TrackNode,
    val item: TrackItem,
    val timestamp: Long,
    val callback: TrackCallback
) {
    suspend operator fun invoke(scope: TrackScope) {
        tracker.position = node.positionOf(item, timestamp)
        tracker.track(TrackStep(node, tracker, callback, scope), TrackFinish(node, tracker, item, 8))
    }
}
