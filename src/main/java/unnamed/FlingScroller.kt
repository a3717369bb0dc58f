/*
 * Turns pointer scroll events into queued offsets and ends a gesture with a fling. onScrollEvent
 * sums an event's changes, scales them by the view's scroll factors, and queues a FlingOffset in
 * the unbounded events channel only when the model can scroll that way. fling merges everything
 * queued through computeFling and feeds each position into the horizontal and vertical Spring
 * trackers. It then runs a FlingStep through runScroll and hands the resulting velocity to
 * velocityHandler. settleStep waits a bounded time for one more offset and updates the latest,
 * remaining and animation holders it is given.
 */
package unnamed

import android.view.ViewConfiguration

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

class FlingScroller(model: ScrollModel, val view: LayoutView, settings: FlingSettings, flingJob: FlingJob) : ScrollBase(model, settings, flingJob) {

    var pendingFling: PendingFling? = null

    /**
     * Unlimited capacity, so trySend in onScrollEvent fails only if the channel has been closed.
     */
    val events: Channel<FlingOffset> = Channel(Channel.UNLIMITED)

    companion object {
        @JvmStatic
        suspend fun settleStep(scroller: FlingScroller, latest: Holder, remaining: FloatHolder, model: ScrollModel, animation: Holder, timeoutMillis: Long): Boolean {
            // A negative timeout leaves no time to wait, so settling stops at once.
            if (timeoutMillis < 0L) return false
            // Null means nothing arrived before the timeout, which also ends settling.
            val next = withTimeoutOrNull(timeoutMillis, CopyTask(scroller, null, 13)) as FlingOffset?
            if (next == null) return false
            // The new offset keeps the immediate flag of the previous one but takes its position
            // and time from the arrival.
            val immediate   = (latest.value as FlingOffset).immediate
            val offset      = next.offset
            val time        = next.timeMillis
            latest.value    = FlingOffset(offset, time, immediate)
            // remaining is the new offset reduced to the model's axis after reverseOffset, and the
            // animation restarts from its initial state.
            remaining.value = model.singleAxis(model.reverseOffset(offset))
            animation.value = ScrollAnimation.initialState(30, 0.0f)
            val trackers    = scroller.trackers
            val pointTime   = next.timeMillis
            val pointOffset = next.offset
            (trackers.horizontal as Spring).addPoint(java.lang.Float.intBitsToFloat((pointOffset shr 32).toInt()), pointTime)
            (trackers.vertical as Spring).addPoint(java.lang.Float.intBitsToFloat((pointOffset and 0xffffffffL).toInt()), pointTime)
            // True while a distance that is not near zero is still left along the axis.
            return !Floats.isNearZero(remaining.value)
        }

        @JvmStatic
        fun computeFling(channel: Channel<FlingOffset>): FlingOffset? {
            val source  = FlingSource(channel, 0.toByte())
            var total: FlingOffset? = null
            val pending = iterator(FlingFlow(source, null))
            while (pending.hasNext()) {
                var next    = pending.next()
                if (total != null) next = total.combine(next)
                total = next
            }
            return total
        }
    }

    /**
     * Applies reverseDelta going in and reverseOffset coming out, dispatches the offset through
     * the state's model with argument 1, and returns the consumed part as a float.
     */
    fun scrollDelta(state: ScrollState, delta: Float): Float {
        val model = this.model
        val offset = model.toOffset(model.reverseDelta(delta))
        val stateModel = state.model
        return model.toFloat(model.reverseOffset(stateModel.dispatch(stateModel.scope, offset, 1)))
    }

    suspend fun fling(model: ScrollModel, start: FlingOffset, factor: Float, limit: Float) {
        val trackers    = this.trackers
        val latest      = Holder()
        latest.value    = start
        val startTime   = start.timeMillis
        val startOffset = start.offset
        (trackers.horizontal as Spring).addPoint(java.lang.Float.intBitsToFloat((startOffset shr             32).toInt()), startTime)
        (trackers.vertical as Spring).addPoint(java.lang.Float.intBitsToFloat((startOffset and 0xffffffffL).toInt()), startTime)
        // Offsets queued since the gesture began count as one more tracker point and are folded
        // into latest.
        val pending     = computeFling(events)
        if (pending != null) {
            val pendingTime   = pending.timeMillis
            val pendingOffset = pending.offset
            (trackers.horizontal as Spring).addPoint(java.lang.Float.intBitsToFloat((pendingOffset shr             32).toInt()), pendingTime)
            (trackers.vertical as Spring).addPoint(java.lang.Float.intBitsToFloat((pendingOffset and 0xffffffffL).toInt()), pendingTime)
            latest.value  = (latest.value as FlingOffset).combine(pending)
        }
        val remaining   = FloatHolder()
        remaining.value = model.toFloat(model.reverseOffset((latest.value as FlingOffset).offset))
        // If the merged offset is near zero along the axis, nothing scrolls and no velocity is
        // handed on.
        if (Floats.isNearZero(remaining.value)) return
        val animation   = Holder()
        animation.value = ScrollAnimation.initialState(30, 0.0f)
        // remaining is read again after runScroll, so any change FlingStep makes to it feeds the
        // fallback velocity below.
        val step        = FlingStep(remaining, animation, latest, factor, this, limit, model, null)
        runScroll(step)
        // Both tracker velocities are packed into one value, and a packed 0L is taken as no
        // tracked velocity.
        var velocity    = PackedOffset.of(((trackers.horizontal as Spring).velocity(Float.MAX_VALUE)), ((trackers.vertical as Spring).velocity(Float.MAX_VALUE)))
        if (velocity == 0L) {
            // No tracked velocity: derive one from the distance still left to scroll
            val coerceAtMost = Math.min(Math.abs(remaining.value) / 100.0f, limit)
            // Example: remaining 250 and limit 5 give min(2.5, 5) = 2.5, so the speed is 2500 with
            // the sign from reverseDelta of +1.
            val speed      = model.reverseDelta(Math.signum(remaining.value)) * coerceAtMost * 1000.0f
            // Only the model's axis gets the speed; the other component stays zero.
            velocity       = if (speed == 0.0f) 0L else if (model.axis == ScrollAxis.Horizontal) PackedOffset.of(speed, 0.0f) else PackedOffset.of(0.0f, speed)
        }
        val flingVelocity  = FlingVelocity(velocity)
        // velocityHandler is called even when the velocity is zero.
        this.velocityHandler.handle(flingVelocity)
    }

    /**
     * Returns true only when an offset was queued; otherwise returns defaultConsumed.
     */
    fun onScrollEvent(event: ScrollEventData): Boolean {
        val viewConfiguration = (view.viewConfiguration as ViewConfiguration)
        // Both factors are negated, which flips the sign of the raw deltas.
        val verticalFactor    = -viewConfiguration.scaledVerticalScrollFactor
        val horizontalFactor  = -viewConfiguration.scaledHorizontalScrollFactor
        val changes           = event.changes
        var sum               = ScrollOffset(0L)
        val size              = changes.size
        var i                 = 0
        while (i < size) {
            // Adds every change's scrollDelta as packed x/y pairs.
            val next          = ScrollOffset.add(sum.packedValue, (changes[i] as ScrollPoint).scrollDelta)
            sum               = ScrollOffset(next)
            i++
        }
        val scaledX           = java.lang.Float.intBitsToFloat((sum.packedValue shr 32).toInt()) * horizontalFactor
        val scaledY           = java.lang.Float.intBitsToFloat((sum.packedValue and 0xffffffffL).toInt()) * verticalFactor
        // Repacks the scaled pair with x in the high 32 bits and y in the low 32, the layout the
        // trackers unpack.
        val packed            = (java.lang.Float.floatToRawIntBits(scaledX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(scaledY).toLong() and 0xffffffffL)
        val model             = this.model
        // Only the component on the model's axis decides whether the event is queued.
        val axisDelta         = model.singleAxis(model.reverseOffset(packed))
        val shouldCoerce: Boolean
        if (axisDelta == 0.0f) shouldCoerce = false
        else {
            val scrollable     = model.scrollable
            // A positive delta needs room forward and a negative one needs room backward, so at an
            // edge nothing is queued.
            shouldCoerce       = if (axisDelta > 0.0f) scrollable.canScrollForward() else scrollable.canScrollBackward()
        }
        if (shouldCoerce) {
            // The timestamp comes from the first change, and the offset is marked not immediate.
            val offset = FlingOffset(packed, (event.changes.first() as ScrollPoint).uptimeMillis, false)
            return events.trySend(offset).isSuccess
        }
        return defaultConsumed
    }
}
