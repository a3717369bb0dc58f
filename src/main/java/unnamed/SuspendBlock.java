/*
 * Channel-based flow whose producing body is a stored two-argument block, invoked with the
 * producer scope and the continuation. copyWith builds a new flow with the same block and the
 * given context, capacity and overflow policy.
 */
package unnamed;

import kotlin.Unit;

public class SuspendBlock extends ChannelFlowBase {
    public final Function2 block;

    public SuspendBlock(Function2 block, CoroutineCtx coroutineContext, int capacity, OverflowPolicy onBufferOverflow) {
        super(coroutineContext, capacity, onBufferOverflow);
        this.block = block;
    }

    @Override
    public Object runBlock(ProducerChannel scope, ContinuationRef continuation) {
        Object result = this.block.invoke(scope, continuation);
        // Passing the suspended marker through lets the caller suspend. Any other result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public ChannelFlowBase copyWith(CoroutineCtx coroutineContext, int capacity, OverflowPolicy onBufferOverflow) {
        return new SuspendBlock(this.block, coroutineContext, capacity, onBufferOverflow);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
