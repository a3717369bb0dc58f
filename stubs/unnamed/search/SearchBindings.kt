// Bindings of the library names that SearchViewModel uses (ViewModel, Pair and mapOf, Job, StateFlow, viewModelScope, launch, trim, empty list and set), in a package of its own.
package unnamed.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.AbstractList
import java.util.AbstractSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class rx4 : ViewModel()

class b23(@JvmField val first: Any?, @JvmField val second: Any?)

object sb2 { @JvmStatic fun I(vararg pairs: b23): Map<Any?, Any?> = pairs.associate { it.first to it.second } }

/** A Job; c cancels it. */
interface vv1 { fun c(cause: java.util.concurrent.CancellationException?) }

class c54(@JvmField val job: Job) : vv1 {
    override fun c(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
}

/** MutableStateFlow; i(expected, new) sets the value. */
class r54(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun i(expected: Any?, value: Any?) {
        flow.value = value
    }
}

class og3(private val flow: StateFlow<Any?>) : StateFlow<Any?> by flow

object my3 { @JvmStatic fun h(value: Any?) = r54(MutableStateFlow(value)) }

object yc { @JvmStatic fun N(model: ViewModel): CoroutineScope = model.viewModelScope }

object jm3 {
    /** launch(context, block); bit 1 of defaults leaves the context empty. */
    @JvmStatic
    fun J(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): c54 {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return c54(scope.launch(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context, block = body))
    }
}

object u84 { @JvmStatic fun k0(text: String): CharSequence = text.trim() }

class v01 private constructor() : AbstractList<Any?>() {
    override fun get(index: Int): Any? = throw IndexOutOfBoundsException("Empty list")
    override val size get() = 0
    companion object { @JvmField val k = v01() }
}

class a11 private constructor() : AbstractSet<Any?>() {
    override fun iterator(): MutableIterator<Any?> = mutableSetOf<Any?>().iterator()
    override val size get() = 0
    companion object { @JvmField val k = a11() }
}
