// TEMPORARY local stand-in (not committed): MultiStepCoroutine kind 25.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class q implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    final PlayerUiState state; final MutableState remaining;
    public q(Object state, Object remaining, Object cont, byte kind) { this.state = (PlayerUiState) state; this.remaining = (MutableState) remaining; }
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> c) { remaining.setValue(state.sleepTimerEnd == null ? null : state.sleepTimerEnd - System.currentTimeMillis()); return kotlin.Unit.INSTANCE; }
}
