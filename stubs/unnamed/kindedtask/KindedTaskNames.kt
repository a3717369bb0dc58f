// Stand-ins for the names that only KindedTask's library kinds use (Compose ui content capture, focus invalidation and focus requester, a refresh reference, a service's scope and connection teardown); the app never runs them.
package unnamed.kindedtask

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import java.io.Closeable
import unnamed.ServiceScope

/**
 * Most members here have empty bodies or fixed answers: prepare, invalidate, clearFocus, cancel
 * and shutdown do nothing, activeTarget gives null, NodeSet never reports containing or removing
 * an element, and Errors.illegalState always throws IllegalStateException.
 */
object ContentCaptureCompat { @JvmStatic fun prepare(view: View) {} }
class ContentCaptureWrapper(val session: ContentCaptureSession, val view: View)
interface RefreshTarget { fun refresh(): Any? }
enum class FocusState { Inactive, ActiveParent }
interface FocusTarget { fun notifyFocus(state: FocusState) }
open class ModifierNode {
    @JvmField var isAttached = false
    @JvmField var parent: ModifierNode? = null
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
}
class TailNode : ModifierNode()
class NodeChain(@JvmField val head: Any?, @JvmField val tail: Any?)
class Score(@JvmField val nodes: NodeChain, private val parentNode: Score?) { fun getParentNode() = parentNode }
class FocusTargetNode(@JvmField val node: ModifierNode, @JvmField val layoutNode: Score) {
    @JvmField var isAttached = false
    var focusState = FocusState.Inactive
    fun invalidate() {}
    companion object { @JvmStatic fun resolveState(node: Any?): Any? = node }
}
class NodeSet {
    @JvmField val elements = arrayOfNulls<Any>(8)
    @JvmField val metadata = LongArray(2) { -0x7f7f7f7f7f7f7f80L }
    fun contains(element: Any?) = false
    fun remove(element: Any?) = false
    fun clear() {}
}
class FocusOwner(@JvmField val root: FocusTargetNode) {
    fun activeTarget(): FocusTargetNode? = null
    fun clearFocus() {}
}
class FocusInvalidationManager(@JvmField val owner: FocusOwner) {
    @JvmField val targetNodes = NodeSet()
    @JvmField val eventNodes = NodeSet()
    @JvmField var scheduled = false
}
class FocusRequesterNode(@JvmField val focusNode: FocusTargetNode)
object NodeUtils { @JvmStatic fun requireLayoutNode(node: FocusTargetNode) = node.layoutNode }
object Errors { @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message) }
object Scopes { @JvmStatic fun cancel(scope: ServiceScope, cause: Throwable?) {} }
interface ConnectionChannel : Closeable
interface StreamSocket : Closeable
class ConnectionManager(@JvmField val channel: Any, @JvmField val stream: Any?)
open class Flow {
    @JvmField var coroutineScope: ServiceScope? = null
    @JvmField var connectionManager: ConnectionManager? = null
    open fun shutdown() {}
}
