// Stand-ins for the Compose, Compose animation and protobuf names that only the library functions of ComposeHelpers use (never run by the app).
package unnamed.composehelpers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ml1

class uj2

class t31

class di {
    fun d() {}
}

open class fa1 {
    open fun b(value: Any?): Any? = value
}

class ai4(val a: fa1)

class nb1 {
    val T: Any = 0
    val S: Boolean = false
    fun l(): Any? = null
    fun a0() {}
    fun k(factory: Any?) {}
    fun k0() {}
    fun p(node: Boolean) {}
    fun Y(key: Int) {}
    fun W(key: Int) {}
    fun f(value: Any?): Boolean = true
    fun h(value: Any?): Boolean = true
    fun N(force: Int, changed: Boolean): Boolean = changed
    fun Q() {}
    fun r(): hb3? = null
    fun K(): Any? = ka0.a
    fun h0(value: Any?) {}
}

class hb3 {
    var d: Any? = null
}

object fd {
    val i: Any = Any()
}

object hg3 {
    fun B(composer: nb1, modifier: uj2): Any = modifier
}

object yu1 {
    val Z: Any = Any()
}

object ld3 {
    fun n(setter: Any, composer: nb1, value: Any?) {}
    fun l(composer: nb1) {}
}

object ew0 {
    val J: Any = Any()
    val K: Any = Any()
    val L: Any = Any()
    val M: Any = Any()
}

object ka0 {
    val a: Any = Any()
}

class q34(val value: Any?)

class kn2(initial: Any?) {
    val c: MutableState<Any?> = mutableStateOf(initial)
}

class pg4(val state: kn2, val parent: Any?, val label: String?) {
    class Segment(val a: Any?, val b: Any?)

    fun g(): Boolean = false
    fun f(): Segment = Segment(state.c.value, state.c.value)
    fun a(target: Any?, composer: nb1, changed: Int) {}
}

class ng4(val transition: pg4, val initial: Any?, val vector: di, val converter: ai4) {
    fun g(initial: Any?, target: Any?, spec: t31) {}
    fun h(target: Any?, spec: t31, first: Any?, second: Any?) {}
}

class kg4(val k: ng4, val l: fa1, val m: fa1)

class lg4(val c: pg4, val converter: ai4, val label: String?) {
    val b: MutableState<Any?> = mutableStateOf(null)
}

class r51(val transition: pg4, val animation: ng4, val initial: Any?, val target: Any?, val spec: t31, val changed: Int, val kind: Byte)

class q13(val first: Any?, val second: Any?, val kind: Byte) : fa1()

class qg4(val transition: pg4, val kind: Byte) : fa1()

object yy {
    fun g(key: Any?, effect: fa1, composer: nb1) {}
}

class sh3 {
    fun e(): fa1? = null

    companion object {
        fun f(): sh3? = null
        fun j(snapshot: sh3?): Any? = null
        fun l(snapshot: sh3?, previous: Any?, observer: fa1?) {}
    }
}

class ji(val l: String) {
    fun subSequence(start: Int, end: Int): ji = ji(l.substring(start, end))
}

class q94(val a: ji, val b: Long)

object oa4 {
    fun f(range: Long): Int = (range shr 32).toInt()
    fun e(range: Long): Int = range.toInt()
}

object hl4 {
    val a: Any = Any()
}

object k60 {
    val b: Any = Any()
}

class kx3(val color: Any)

class uf1(kind: Byte) {
    val a: MutableList<Float> = mutableListOf()
    fun n(x: Float, y: Float) { a += listOf(x, y) }
    fun l(x: Float, y: Float) { a += listOf(x, y) }
    fun m(x: Float, y: Float) { a += listOf(x, y) }
    fun o(x1: Float, y1: Float, x2: Float, y2: Float) { a += listOf(x1, y1, x2, y2) }
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { a += listOf(x1, y1, x2, y2, x3, y3) }
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { a += listOf(x1, y1, x2, y2, x3, y3) }
    fun f() {}
}

class ll1(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    fun b(): ml1 = ml1()

    companion object {
        fun a(builder: ll1, path: List<Float>, fill: kx3) {}
    }
}

class nr1 : Exception() {
    companion object {
        fun a(): nr1 = nr1()
    }
}

class zn3 {
    class Properties {
        fun c(key: Any?): Boolean = false
        fun g(key: Any?): Any? = null
    }

    class Config(val k: Properties)

    val d: Config = Config(Properties())
    fun d(): Any? = null
    fun i(unmerged: Boolean, includeReplaced: Boolean): List<zn3> = emptyList()
}

fun interface dk3 {
    fun b(candidate: Any)
}

class ln2(items: Array<zn3?>) {
    private val list: MutableList<Any?> = items.filterNotNull().toMutableList()
    val m: Int get() = list.size
    fun e(index: Int, items: List<zn3>) { list.addAll(index, items) }
    fun l(index: Int): Any? = list.removeAt(index)
}

object ow {
    fun C(node: zn3): Boolean = false
}

object do3 {
    val j: Any = Any()
    val w: Any = Any()
}

object rn3 {
    val e: Any = Any()
}

class ck3(val b: Range) {
    fun interface Range {
        fun a(): Any
    }
}

object q53 {
    fun e(message: String): Throwable = IllegalStateException(message)
}

object et {
    class Rect(val a: Float, val b: Float, val c: Float, val d: Float)

    fun k(coordinator: Any, clip: Boolean): Any = coordinator
    fun N(rect: Any): Rect = Rect(0f, 0f, 0f, 0f)
}

class fk3(val node: zn3, val depth: Int, val bounds: et.Rect, val coordinator: Any)
