/*
 * Groups unrelated static helpers. Several of them cache objects through the `composer` argument
 * in one pattern: a slot is read with `composer.K()`, rebuilt when a key check reports true or the
 * sentinel `ka0.a` comes back, and written with `composer.h0`. That pattern yields `pg4`, `ng4`
 * and `lg4` objects and registers an `fa1` effect for each via `yy.g`. The other helpers slice
 * text around a selection, decode multi-byte UTF-8 into UTF-16 chars, build and cache a 24×24
 * vector icon, start the playback service from stored widget state, and walk semantics nodes to
 * report scrollable ones. The only shared mutable state is the `shareIcon` cache.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.galnevia.data.AppDatabase
import com.galnevia.ui.RadioPlaybackService
import unnamed.composehelpers.*
import unnamed.composehelpers.et
import unnamed.composehelpers.k60
import unnamed.composehelpers.ld3
import unnamed.composehelpers.ow
import unnamed.composehelpers.q13
import unnamed.composehelpers.yy

object ComposeHelpers {

    /**
     * Holds the icon built by `getShareIcon`; null until its first call.
     */
    @JvmField
    var shareIcon: ml1? = null

    @JvmStatic
    fun saveRestartState(composer: nb1, modifier: uj2) {
        // The four values are gathered before `composer.a0()` opens the block, so the localMap
        // reflects the state before it.
        val policy = fd.i
        val compositeKeyHash = composer.T.hashCode()
        val materializedModifier = hg3.B(composer, modifier)
        val localMap = composer.l()
        composer.a0()
        // Exactly one of `composer.k(yu1.Z)` or `composer.k0()` runs, chosen by `composer.S`; the
        // `ld3` writes below apply in either case.
        if (composer.S) composer.k(yu1.Z) else composer.k0()
        ld3.n(ew0.L, composer, policy)
        ld3.n(ew0.K, composer, localMap)
        ld3.l(composer)
        ld3.n(ew0.J, composer, materializedModifier)
        ld3.n(ew0.M, composer, compositeKeyHash)
        // Closes the block opened by `composer.a0()`; the two calls must stay paired.
        composer.p(true)
    }

    @JvmStatic
    fun createDefaultState(): q34 {
        // Returns a new `q34` on each call; nothing is cached.
        return q34(null)
    }

    @JvmStatic
    fun renderContent(
        transition: pg4,
        animation: ng4,
        initialValue: Any?,
        targetValue: Any?,
        animationSpec: t31,
        composer: nb1,
        changed: Int,
    ) {
        composer.Y(867041821)
        var dirty: Int
        // `dirty` packs two bits per parameter. When the caller's bits for a parameter are zero,
        // the bits are set from a comparison (4 or 2 for `transition`, 32 or 16 for `animation`,
        // and so on). Otherwise the caller's bits are kept.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(transition)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(animation)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // The extra caller bit (0x200, 0x1000, 0x8000) picks `composer.h` instead of
            // `composer.f` for the comparison.
            val initialChanged = if ((changed and 0x200) == 0) composer.f(initialValue) else composer.h(initialValue)
            dirty = dirty or (if (initialChanged) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            val targetChanged = if ((changed and 0x1000) == 0) composer.f(targetValue) else composer.h(targetValue)
            dirty = dirty or (if (targetChanged) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            val specChanged = if ((changed and 0x8000) == 0) composer.f(animationSpec) else composer.h(animationSpec)
            dirty = dirty or (if (specChanged) 16384 else 8192)
        }
        // 0x2493 is 9363, covering bit 0 plus the low bit of each parameter pair
        // (1+2+16+128+1024+8192). The test is false only when every parameter sits in its "2, 16,
        // 128, 1024, 8192" state and bit 0 is clear. If `composer.N` returns false, `composer.Q()`
        // runs instead.
        if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (transition.g()) {
                animation.g(initialValue, targetValue, animationSpec)
            } else {
                animation.h(targetValue, animationSpec, null, null)
            }
        } else {
            composer.Q()
        }
        // Stores an `r51` holding the original arguments and the caller's `changed`, not `dirty`,
        // in the scope field `d`.
        val scope = composer.r()
        if (scope != null) {
            scope.d = r51(transition, animation, initialValue, targetValue, animationSpec, changed, 2.toByte())
        }
    }

    @JvmStatic
    fun rememberComposition(transition: pg4, converter: ai4, label: String?, composer: nb1): lg4 {
        val transitionChanged = composer.f(transition)
        var remembered = composer.K()
        val empty = ka0.a
        // The `lg4` is rebuilt when `transition` changes or the slot is empty. `converter` and
        // `label` changes alone do not rebuild it.
        if (transitionChanged || remembered === empty) {
            remembered = lg4(transition, converter, label)
            composer.h0(remembered)
        }
        val deferred = remembered as lg4
        // Bitwise `or` makes both comparisons run, so both slot checks are evaluated on every
        // call.
        val effectChanged = composer.f(transition) or composer.h(deferred)
        var effect = composer.K()
        if (effectChanged || effect === empty) {
            effect = q13(transition, deferred, 15.toByte())
            composer.h0(effect)
        }
        yy.g(deferred, effect as fa1, composer)
        // Runs only when `transition.g()` is true and `deferred.b` holds a `kg4`. It passes
        // `data.k.g` the `a` and `b` values of `parent.f()` mapped through `data.m`, plus a spec
        // derived from `data.l`.
        if (transition.g()) {
            val data = deferred.b.value as kg4?
            if (data != null) {
                val parent = deferred.c
                data.k.g(data.m.b(parent.f().a), data.m.b(parent.f().b), data.l.b(parent.f()) as t31)
            }
        }
        return deferred
    }

    @JvmStatic
    fun createComposition(
        transition: pg4,
        initialValue: Any?,
        targetValue: Any?,
        animationSpec: t31,
        converter: ai4,
        composer: nb1,
        changed: Int,
    ): ng4 {
        val transitionChanged = composer.f(transition)
        var remembered = composer.K()
        val empty = ka0.a
        if (transitionChanged || remembered === empty) {
            // The `ng4` is built between `sh3.j` and `sh3.l`; the `finally` makes `sh3.l` run even
            // when the conversion or constructor throws.
            val snapshot = sh3.f()
            val observer: fa1? = snapshot?.e()
            val previous = sh3.j(snapshot)
            try {
                // Converts `targetValue` through `converter.a`, but passes `initialValue` as-is to
                // the `ng4` constructor.
                val vector = converter.a.b(targetValue) as di
                vector.d()
                remembered = ng4(transition, initialValue, vector, converter)
            } finally {
                sh3.l(snapshot, previous, observer)
            }
            composer.h0(remembered)
        }
        val animation = remembered as ng4
        // Passes `changed` as 0, so `renderContent` compares all five parameters itself instead of
        // trusting caller bits.
        renderContent(transition, animation, initialValue, targetValue, animationSpec, composer, 0)
        val effectChanged = composer.f(transition) or composer.f(animation)
        var effect = composer.K()
        if (effectChanged || effect === empty) {
            effect = q13(transition, animation, 16.toByte())
            composer.h0(effect)
        }
        yy.g(animation, effect as fa1, composer)
        return animation
    }

    @JvmStatic
    fun getSelectedText(value: q94): ji {
        val text = value.a
        val selection = value.b
        val start = oa4.f(selection)
        val end = oa4.e(selection)
        // Slices `value.a` from `oa4.f` to `oa4.e` of the selection.
        return text.subSequence(start, end)
    }

    @JvmStatic
    fun getShareIcon(): ml1 {
        val cached = shareIcon
        if (cached != null) return cached

        // Viewport and size are both 24×24. The final 96 is passed through as-is.
        val builder = ll1("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fillType = hl4.a
        val fill = kx3(k60.b)
        val path = uf1(1.toByte())
        path.n(18.0f, 16.08f)
        path.h(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
        path.l(8.91f, 12.7f)
        path.h(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
        path.o(-0.04f, -0.47f, -0.09f, -0.7f)
        path.m(7.05f, -4.11f)
        path.h(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
        path.h(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
        path.o(-1.34f, -3.0f, -3.0f, -3.0f)
        path.o(-3.0f, 1.34f, -3.0f, 3.0f)
        path.h(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
        path.l(8.04f, 9.81f)
        path.g(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
        path.h(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        path.o(1.34f, 3.0f, 3.0f, 3.0f)
        path.h(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
        path.m(7.12f, 4.16f)
        path.h(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
        path.h(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
        path.h(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
        path.o(-1.31f, -2.92f, -2.92f, -2.92f)
        // Closes the path before it is added to the builder with the `k60.b` fill.
        path.f()
        ll1.a(builder, path.a, fill)

        val built = builder.b()
        // Later calls return this same instance without rebuilding.
        shareIcon = built
        return built
    }

    @JvmStatic
    fun getTextAfterSelection(value: q94, count: Int): ji {
        val text = value.a
        val fullText = value.a
        val selection = value.b
        val endOffset = oa4.e(selection)
        val end = oa4.e(selection)
        val t = end + count
        // On integer overflow the end is clamped to the text length
        val length = if (((count xor t) and (end xor t)) < 0) fullText.l.length else t
        val min = Math.min(length, fullText.l.length)
        return text.subSequence(endOffset, min)
    }

    @JvmStatic
    fun getTextBeforeSelection(value: q94, count: Int): ji {
        val text = value.a
        val selection = value.b
        val startOffset = oa4.f(selection)
        val t = startOffset - count
        // On integer overflow the start is clamped to zero
        val start = if (((startOffset xor t) and (count xor startOffset)) < 0) 0 else t
        val max = Math.max(0, start)
        return text.subSequence(max, oa4.f(selection))
    }

    // Writes the supplementary code point as a surrogate pair
    @JvmStatic
    @Throws(nr1::class)
    fun decode4ByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
        // The second test combines checks on the lead and second bytes into one shifted sum that
        // must be zero. Each trailing byte must also be a continuation byte.
        if (isMalformedTrailingByte(byte2) ||
            ((byte2 + 112 + (byte1.toInt() shl 28)) shr 30) != 0 ||
            isMalformedTrailingByte(byte3) ||
            isMalformedTrailingByte(byte4)
        ) {
            throw nr1.a()
        }
        val codePoint = ((byte1.toInt() and 7) shl 18) or
            ((byte2.toInt() and 0x3f) shl 12) or
            ((byte3.toInt() and 0x3f) shl 6) or
            (byte4.toInt() and 0x3f)
        // Example: U+1F600 gives `codePoint` 0x1F600. The high char is 0x7D + 55232 = 0xD83D, and
        // the low char is 0x200 + 56320 = 0xDE00.
        resultArr[resultPos] = ((codePoint ushr 10) + 55232).toChar()
        resultArr[resultPos + 1] = ((codePoint and 0x3ff) + 56320).toChar()
    }

    @JvmStatic
    @Throws(nr1::class)
    fun decode3ByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultPos: Int) {
        if (isMalformedTrailingByte(byte2) ||
            (byte1.toInt() == -32 && byte2 < -96) ||
            (byte1.toInt() == -19 && byte2 >= -96) ||
            isMalformedTrailingByte(byte3)
        ) {
            throw nr1.a()
        }
        resultArr[resultPos] = (((byte1.toInt() and 0xf) shl 12) or
            ((byte2.toInt() and 0x3f) shl 6) or
            (byte3.toInt() and 0x3f)).toChar()
    }

    @JvmStatic
    @Throws(nr1::class)
    fun decode2ByteUtf8(byte1: Byte, byte2: Byte, resultArr: CharArray, resultPos: Int) {
        // Rejects lead bytes 0xC0 and 0xC1, which could only encode overlong forms. Example: 0xC3
        // 0xA9 gives (3 shl 6) or 0x29 = 233.
        if (byte1 < -62 || isMalformedTrailingByte(byte2)) {
            throw nr1.a()
        }
        resultArr[resultPos] = (((byte1.toInt() and 0x1f) shl 6) or (byte2.toInt() and 0x3f)).toChar()
    }

    @JvmStatic
    fun isMalformedTrailingByte(value: Byte): Boolean {
        // Continuation bytes 0x80–0xBF are -128..-65 as signed bytes, so any larger value is
        // rejected.
        return value > -65
    }

    @JvmStatic
    suspend fun startPlaybackFromWidget(
        context: Context,
        matchStation: (List<StationEntity>, String?) -> StationEntity?
    ) {
        val stations = AppDatabase.getInstance(context).stationDao().getAll()
        val prefs = context.getSharedPreferences("widget_state", Context.MODE_PRIVATE)
        val savedUrl = prefs.getString("stream_url", null)
        // State exists only when `stream_url` is saved. Of that state, only `streamUrl` reaches
        // `matchStation`.
        val effectiveState: PlaybackState? = if (savedUrl != null) {
            PlaybackState(
                prefs.getString("station_name", null),
                savedUrl,
                prefs.getBoolean("is_playing", false)
            )
        } else null
        // With no match, nothing is started.
        val station = matchStation(stations, effectiveState?.streamUrl) ?: return

        val intent = Intent(context, RadioPlaybackService::class.java)
            .putExtra("station_name", station.name)
            .putExtra("stream_url", station.streamUrl)
        context.startForegroundService(intent)
    }

    @JvmStatic
    fun rememberComposeRoot(
        state: kn2,
        label: String?,
        composer: nb1,
        changed: Int,
    ): pg4 {
        // Example: with `changed` = 0, `(0 xor 6)` = 6 > 4, so `composer.f(state)` decides. With
        // `changed` = 4, the second test alone is true. With `changed` = 2, both tests are false
        // and no comparison runs.
        val invalid = (((changed and 0xe) xor 6) > 4 && composer.f(state)) || (changed and 6) == 4
        var remembered = composer.K()
        val empty = ka0.a
        if (invalid || remembered === empty) {
            val snapshot = sh3.f()
            val observer: fa1?
            if (snapshot != null) {
                observer = snapshot.e()
            } else {
                observer = null
            }
            val previous = sh3.j(snapshot)
            val created = try {
                pg4(state, null, label)
            } finally {
                sh3.l(snapshot, previous, observer)
            }
            composer.h0(created)
            remembered = created
        }
        val transition = remembered as pg4
        composer.W(-1356407283)
        // Feeds the current value of `state.c` inside the group opened by `composer.W` and closed
        // by `composer.p(false)`.
        transition.a(state.c.value, composer, 0)
        composer.p(false)
        val transitionChanged = composer.f(transition)
        var effect = composer.K()
        if (transitionChanged || effect === empty) {
            effect = qg4(transition, 1.toByte())
            composer.h0(effect)
        }
        yy.g(transition, effect as fa1, composer)
        return transition
    }

    @JvmStatic
    fun rememberComposeRootFor(targetState: Any?, label: String?, composer: nb1, changed: Int): pg4 {
        var remembered = composer.K()
        val empty = ka0.a
        // Keyed on nothing, so the `pg4` is built once per slot. Later `targetState` values reach
        // it only through `transition.a`.
        if (remembered === empty) {
            remembered = pg4(kn2(targetState), null, label)
            composer.h0(remembered)
        }
        val transition = remembered as pg4
        // Forwards the caller's 0xe and 8 bits with 0x30 set. For example, `changed` = 6 becomes
        // 0x36.
        transition.a(targetState, composer, (changed and 8) or 0x30 or (changed and 0xe))
        var effect = composer.K()
        if (effect === empty) {
            effect = qg4(transition, 0.toByte())
            composer.h0(effect)
        }
        yy.g(transition, effect as fa1, composer)
        return transition
    }

    // Depth-first walk over the semantics children; scrollable nodes are reported with their nesting depth
    @JvmStatic
    fun collectScrollableNodes(
        node: zn3,
        depth: Int,
        consumer: dk3,
    ) {
        // Starts with capacity 16 and pushes each child list at the end, so the last pushed child
        // is examined first.
        val stack = ln2(arrayOfNulls<zn3>(16))
        var children = node.i(false, false)
        while (true) {
            stack.e(stack.m, children)
            while (true) {
                var size = stack.m
                if (size == 0) {
                    return
                }
                size--
                val child = stack.l(size) as zn3
                val excluded = child.let { ow.C(it) }
                val config = child.d
                val properties = config.k
                // Excluded nodes, nodes whose properties contain `do3.j`, and nodes with empty
                // bounds are dropped along with their subtrees.
                if (!excluded && !properties.c(do3.j)) {
                    val coordinator = child.d()
                        ?: throw q53.e("Expected semantics node to have a coordinator.")
                    val bounds = et.N(et.k(coordinator, true))
                    if (bounds.a < bounds.c && bounds.b < bounds.d) {
                        val scrollBy = config.k.g(rn3.e)
                        val scrollRange = properties.g(do3.w) as ck3?
                        if (scrollBy != null && scrollRange != null && (scrollRange.b.a() as Number).toFloat() > 0.0f) {
                            val childDepth = 1 + depth
                            consumer.b(fk3(child, childDepth, bounds, coordinator))
                            collectScrollableNodes(child, childDepth, consumer)
                            continue
                        }
                        // Non-scrollable nodes with non-empty bounds have their children pushed.
                        // The `break` returns to the outer loop, which performs the push.
                        children = child.i(false, false)
                        break
                    }
                }
            }
        }
    }
}
