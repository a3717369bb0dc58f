/*
 * Computes a decay animation per vector component. The constructor turns the initial value into a
 * vector through typeConverter.a, derives each component's resting value, the end value, the
 * longest component duration and an end velocity. b and f then give the value and the velocity at
 * a play time, switching to the precomputed end results once g reports true. The tf4 cache lazily
 * holds three scratch vectors in o, n and m, each created from initialVector.c() on first use.
 */
package unnamed;

public final class VectorDecayAnimation implements qh {
    public final tf4 cache;
    public final ai4 typeConverter;
    public final Object initialValue;
    public final di initialVector;
    public final di velocityVector;
    public final Object endValue;
    public final long durationNanos;
    public final di endVelocity;

    public VectorDecayAnimation(ki0 spec, ai4 typeConverter, Object initialValue, di initialVelocity) {
        tf4 cacheState = new tf4(spec.a, (byte)24);
        this.cache = cacheState;
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.initialVector = (di) typeConverter.a.b(initialValue);
        this.velocityVector = wk1.i(initialVelocity);

        // Resting value: each component travels its decay distance in the direction of its velocity.
        fa1 converter = typeConverter.b;
        di targetVector = (di) this.cache.o;
        // The target vector is created once and reused; the loop below overwrites every component.
        if (targetVector == null) {
            targetVector = this.initialVector.c();
            this.cache.o = targetVector;
        }

        int targetCount = targetVector.b();
        int i = 0;
        di targetVectorRef;
        while (true) {
            targetVectorRef = (di) cacheState.o;
            if (i >= targetCount) break;
            if (targetVectorRef == null) {
                cr1.Y("targetVector");
                throw null;
            }
            fp2 adapter = (fp2) cacheState.l;
            float initialComponent = this.initialVector.a(i);
            float velocityComponent = initialVelocity.a(i);
            lv0 decaySpec = (lv0) adapter.k;
            double logValue = decaySpec.b(velocityComponent);
            double ratio = l41.a;
            float scale = decaySpec.a * decaySpec.b;
            float offset = (float) (Math.exp(ratio / (ratio - 1.0) * logValue) * scale);
            // The sign of the velocity sets the direction: a velocity of -3, an offset of 10 and a
            // start of 5 give -5. A zero velocity leaves the component at its start.
            targetVectorRef.e(i, Math.signum(velocityComponent) * offset + initialComponent);
            i++;
        }

        if (targetVectorRef == null) {
            cr1.Y("targetVector");
            throw null;
        }
        // typeConverter.b turns the target vector back into a value.
        this.endValue = converter.b(targetVectorRef);

        tf4 cache = this.cache;
        di initialVector = this.initialVector;
        di endVector = (di) cache.n;
        if (endVector == null) {
            endVector = initialVector.c();
            cache.n = endVector;
        }

        // The longest component decay determines the total duration.
        int dimensions = endVector.b();
        long maxDuration = 0L;
        for (int index = 0; index < dimensions; index++) {
            fp2 adapter = (fp2) cache.l;
            initialVector.getClass();
            float velocityComponent = initialVelocity.a(index);
            // The duration in milliseconds is exp(b(velocity) / (l41.a - 1)) * 1000, truncated,
            // then multiplied into nanoseconds. An exp result of 0.25 gives 250 ms, or 250,000,000
            // ns; no dimensions give 0.
            maxDuration = Math.max(maxDuration, (long)(Math.exp(((lv0) adapter.k).b(velocityComponent) / (l41.a - 1.0)) * 1000.0) * 1000000L);
        }
        this.durationNanos = maxDuration;

        // The velocity at the full duration comes from cache.C. Each of its components is then
        // rewritten in place through t93.r with bounds -0.0 and 0.0.
        this.endVelocity = wk1.i(this.cache.C(maxDuration, this.initialVector, initialVelocity));
        int velocityCount = this.endVelocity.b();
        for (int index = 0; index < velocityCount; index++) {
            di endVelocity = this.endVelocity;
            float velocityComponent = endVelocity.a(index);
            this.cache.getClass();
            this.cache.getClass();
            endVelocity.e(index, t93.r(velocityComponent, -0.0F, 0.0F));
        }
    }

    @Override
    public final boolean a() {
        // Always reports false.
        return false;
    }

    @Override
    public final Object b(long playTimeNanos) {
        // Until g reports true, the value is recomputed on every call; after that, the stored end
        // value is returned.
        if (!this.g(playTimeNanos)) {
            fa1 converter = this.typeConverter.b;
            tf4 cache = this.cache;
            // The same m vector is overwritten on each call, so it reflects only the latest play
            // time.
            di valueVector = (di) cache.m;
            di initialVector = this.initialVector;
            if (valueVector == null) {
                valueVector = initialVector.c();
                cache.m = valueVector;
            }

            int dims = valueVector.b();
            int i = 0;
            di valueVectorRef;
            while (true) {
                valueVectorRef = (di) cache.m;
                if (i >= dims) break;
                if (valueVectorRef == null) {
                    cr1.Y("valueVector");
                    throw null;
                }
                fp2 adapter = (fp2) cache.l;
                float initialComponent = initialVector.a(i);
                float velocityComponent = this.velocityVector.a(i);
                // Whole milliseconds, truncated, so 1,999,999 ns counts as 1 ms.
                long elapsedMillis = playTimeNanos / (long) 1000000;
                k41 decayResult = ((lv0) adapter.k).a(velocityComponent);
                long durationMillis = decayResult.c;
                // A non-positive duration counts as finished with fraction 1; otherwise 250 ms of
                // 1000 gives 0.25. That fraction feeds rd.a, and the result is scaled by the
                // amplitude and the sign of decayResult.a.
                float fraction = durationMillis > 0L ? (float) elapsedMillis / (float) durationMillis : 1.0F;
                float amplitude = decayResult.b;
                valueVectorRef.e(i, Math.signum(decayResult.a) * amplitude * rd.a(fraction).a + initialComponent);
                i++;
            }

            if (valueVectorRef == null) {
                cr1.Y("valueVector");
                throw null;
            }
            return converter.b(valueVectorRef);
        } else {
            return this.endValue;
        }
    }

    @Override
    public final long c() {
        // Fixed in the constructor as the longest component duration.
        return this.durationNanos;
    }

    @Override
    public final ai4 d() {
        return this.typeConverter;
    }

    @Override
    public final Object e() {
        return this.endValue;
    }

    @Override
    public final di f(long playTimeNanos) {
        // Before the end, the velocity comes from cache.C at that time; afterwards, the adjusted
        // end velocity is returned.
        if (!this.g(playTimeNanos)) {
            di initialVector = this.initialVector;
            di velocityVector = this.velocityVector;
            return this.cache.C(playTimeNanos, initialVector, velocityVector);
        } else {
            return this.endVelocity;
        }
    }
}
