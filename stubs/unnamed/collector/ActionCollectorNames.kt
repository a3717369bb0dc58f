// Stand-ins for the names that only ActionCollector's library kinds use (Compose stylus handwriting, kotlinx.coroutines' first() and
// its abort, a Compose float state, DataStore's state, the player state's holder) and the flow collector type it is; the app never runs the library kinds.
package unnamed.collector

import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.flow.FlowCollector

interface InputMethodHost {
    val view: Any?
    fun inputMethodManager(): InputMethodManager
}
class ValueHolder { var value: Any? = null }
class CollectionAbortedException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
class FloatState { fun update(value: Float) {} }
class FloatStateOwner(val floatState: FloatState)
sealed class StoreState
class ReadFailure(val error: Throwable) : StoreState()
class FinalState(val error: Throwable) : StoreState()
class DataState(val data: Any?) : StoreState()
object Uninitialized : StoreState()
object WhenChecks { fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException() }
typealias CancellationException = java.util.concurrent.CancellationException
typealias ValueCollector = FlowCollector<Any?>
interface WritableState { fun setValue(value: Any?) }
