// Stand-ins for the names that only SwitchFunction's library kinds use (Compose layout placement, semantics, graphics layers, drawing, lazy-list intervals, effects and saveable registries, popups, accessibility state; coroutine and session helpers); the app never runs them.
package unnamed.switchfn

import android.os.Handler
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.mutableStateOf

class Slots { fun b(index: Int, value: Any?) {}; fun c(value: Any?) {}; fun i(value: Any?) {}; fun k(value: Any?) {} }
class hw2 { @JvmField var C = false; @JvmField var y = 0f; @JvmField var z = 0f }
class ds2 { @JvmField var A = false; @JvmField var y = 0f; @JvmField var z = 0f }
class wz2
class wv { @JvmField var y = 0L }
class vz2 {
    fun Q(value: Float): Int = value.toInt()
    companion object {
        @JvmStatic fun j(scope: vz2, placeable: wz2, x: Int, y: Int) {}
        @JvmStatic fun h(scope: vz2, placeable: wz2, x: Int, y: Int) {}
        @JvmStatic fun l(scope: vz2, placeable: wz2, offset: Long, mask: Int) {}
    }
}
interface po3 { fun c(value: Any?) }
class py : po3 { override fun c(value: Any?) {} }
class tl2(val value: Any?, val listener: po3)
class wl2 { @JvmField val c = ArrayList<tl2>() }
class da1
class go3 { fun c(key: Any?, value: Any?) {} }
object eo3 { @JvmStatic fun j(receiver: go3, value: Float) {}; @JvmStatic fun b(receiver: go3, text: String) {} }
object rn3 { @JvmField val b: Any? = null }
class ActionAdapter(val action: Any?, val kind: Byte)
class t2(val label: Any?, val action: Any?)
class FloatSource { fun g() = 0f }
class ks3d { @JvmField val i = FloatSource() }
class ks3 { @JvmField val d = ks3d() }
class xg { fun d(): Any? = null }
class hf3 { @JvmField var B = 0L; fun h(value: Float) {}; fun i(value: Float) {}; fun m(value: Long) {} }
object nj2 { @JvmStatic fun d(layer: hf3, value: Float) = value; @JvmStatic fun e(layer: hf3, value: Float) = value }
object we3 { @JvmStatic fun b(x: Float, y: Float) = 0L }
class Stoppable { fun x() {} }
class cp3 { @JvmField val b = Stoppable() }
class ni3
class mi3
class my1(val a: ni3, val map: Map<*, *>, val c: mi3) { @JvmField val m = Slots() }
class DisposeCallback(val owner: Any?, val entry: Any?, val kind: Byte)
class zn1
class bo1 { @JvmField val a = Slots(); @JvmField val b = mutableStateOf(false) }
class qe
class av1 { fun a() {} }
class k60 { @JvmField var a = 0L }
class ln1 { @JvmField var H: xg? = null }
open class ey
class kx3(val color: Long) : ey()
object tt0 {
    @JvmStatic fun u(scope: av1, outline: qe?, brush: ey, alpha: Float, style: Any?, mask: Int) {}
    @JvmStatic fun V(scope: av1, brush: ey, offset: Long, size: Long, alpha: Float, style: Any?, mask: Int) {}
}
class sc : Runnable { override fun run() {} }
class jf1 { @JvmField var m: Handler? = null }
class FlowFunction { fun b(entry: Any?) {} }
class cq1
class a63
class az1 { @JvmField val s = mutableStateOf(false); @JvmField val t = mutableStateOf(false) }
class ve3(@JvmField val k: Any?) { companion object { @JvmStatic fun a(outcome: Any?): Throwable? = outcome as? Throwable } }
class xx1 { @JvmField val a = Slots() }
class ItemKeyFunction(val kind: Byte)
class IndexedItemFunction(val key: ItemKeyFunction, val list: List<*>, val kind: Byte)
class ItemsContent(val list: List<*>, val content: fa1)
class h90(val key: Int, val tracked: Boolean, val block: Any?)
class ItemInterval(val key: IndexedItemFunction, val type: unnamed.ListIndexAction, val content: h90, val kind: Byte)
class ox { @JvmField val a = Slots() }
class rd0
class gv2 { @JvmField var l: qe? = null }
class yf0
class Session
class v61
class ScopeLaunchBlock(val input: v61, val session: Session, val completion: Any?, val kind: Byte)
object cr1 { @JvmStatic fun G(scope: Any?, context: Any?, block: Any?, mask: Int): Any? = null; @JvmStatic fun e(a: Any?, b: Any?) = a == b }
class q94
class nb4 { fun b() {} }
class us { @JvmField var y: nb4? = null }
class ms1 { fun a0(value: Any?) {} }
class vs { @JvmField var b: ms1? = null }
class p43
class n43 { fun setPositionProvider(provider: p43) {}; fun r() {} }
class EffectResult(val kind: Byte)
class dz1
class StepScope(val supplier: Any?, val kind: Byte)
class ro1(val owner: dz1, val scope: StepScope)
class r12 : AccessibilityManager.TouchExplorationStateChangeListener {
    @JvmField val k = mutableStateOf(false)
    override fun onTouchExplorationStateChanged(enabled: Boolean) {}
}
class q12 { @JvmField val a = mutableStateOf(false); @JvmField val b = mutableStateOf(false) }
class s12 : AccessibilityManager.AccessibilityStateChangeListener {
    @JvmField val m = mutableStateOf(false)
    @JvmField var n: r12? = null
    @JvmField var o: q12? = null
    override fun onAccessibilityStateChanged(enabled: Boolean) {}
    companion object { @JvmStatic fun b(manager: AccessibilityManager) = false; @JvmStatic fun c(manager: AccessibilityManager) = false }
}
enum class jz1 { ON_RESUME }
object i3 { @JvmStatic fun a(manager: AccessibilityManager, listener: Any?) {} }
object f3 { @JvmStatic fun h(state: q12): Any? = null }
