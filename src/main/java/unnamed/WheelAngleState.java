/*
 * Wraps a clock-wheel state and forwards hour, minute and selection to it, while keeping matching
 * angles in radians. Hour 3 and minute 15 map to 0, and hour 0 and minute 0 map to -pi/2. Setting
 * the value of the selected unit (selection 0 for hour, 1 for minute) replaces the animatable with
 * one starting at the new angle. nearestEquivalent and normalizeAngle keep angles within one turn.
 */
package unnamed;

public final class WheelAngleState implements WheelState {
    public final WheelState source;
    public final WheelConfig range;

    public final MutableStateHolder offsetState;
    public float baseAngle;
    public float targetAngle;
    public AngleAnimatable angleAnimator;
    public final MutationGuard listeners;

    public WheelAngleState(WheelState wheelState, WheelConfig wheelConfig) {
        this.source = wheelState;
        this.range = wheelConfig;
        this.offsetState = StateUtils.mutableStateOf(new DpValue(0.0f));
        // hour % 12 times pi/6 minus pi/2; for example, hour 15 gives 3 x 0.5236 - 1.5708 = 0.
        this.baseAngle = (wheelState.getHour() % 12) * 0.5235988f - 1.5707964f;
        // minute times pi/30 minus pi/2; for example, minute 0 gives -pi/2 and minute 30 gives
        // pi/2.
        this.targetAngle = wheelState.getMinute() * 0.10471976f - 1.5707964f;
        // The animatable always starts at the hour angle, whatever the selection.
        this.angleAnimator = AnimatableFactory.of(this.baseAngle);
        this.listeners = new MutationGuard();
    }

    public static float normalizeAngle(float angle) {
        // Java % keeps the dividend's sign, so a negative remainder gets 2pi added; for example,
        // -pi/2 becomes about 4.712.
        double currentAngleStart = angle % 6.283185307179586;
        return (float) (currentAngleStart < 0.0d ? currentAngleStart + 6.283185307179586 : currentAngleStart);
    }

    @Override
    public final void setHour(int i) {
        this.baseAngle = (i % 12) * 0.5235988f - 1.5707964f;
        WheelState wheelState = this.source;
        wheelState.setHour(i);
        // The animator is replaced only when hour is the selected unit; otherwise only baseAngle
        // changes.
        if (wheelState.getSelection() == 0) {
            this.angleAnimator = AnimatableFactory.of(this.baseAngle);
        }
    }

    @Override
    public final int getSelection() {
        return this.source.getSelection();
    }

    @Override
    public final boolean is24Hour() {
        return this.source.is24Hour();
    }

    @Override
    public final void setMinute(int i) {
        this.targetAngle = i * 0.10471976f - 1.5707964f;
        WheelState wheelState = this.source;
        wheelState.setMinute(i);
        if (wheelState.getSelection() == 1) {
            this.angleAnimator = AnimatableFactory.of(this.targetAngle);
        }

        // Re-apply the current minute inside the current snapshot scope
        StateSnapshot snapshot = SnapshotScope.current();
        DatabaseWriter observer;
        if (snapshot != null) {
            observer = snapshot.readObserver();
        } else {
            observer = null;
        }
        StateSnapshot previous = SnapshotScope.enter(snapshot);
        try {
            wheelState.setMinute(wheelState.getMinute());
        } finally {
            // Restores the prior snapshot even if setMinute throws.
            SnapshotScope.restore(snapshot, previous, observer);
        }
    }

    @Override
    public final int getHour() {
        return this.source.getHour();
    }

    @Override
    public final int getMinute() {
        return this.source.getMinute();
    }

    @Override
    public final void setSelection(int i) {
        this.source.setSelection(i);
    }

    // Returns the angle equivalent to f that lies closest to the current animated angle
    public final float nearestEquivalent(float f) {
        // The difference is wrapped into (-pi, pi]. For example, current 6.0 and f 0.2 give 5.8,
        // which becomes about -0.483, so the result is about 6.483, which is f + 2pi.
        float floatValue = ((Number) this.angleAnimator.currentValue()).floatValue() - f;
        while (floatValue > 3.1415927f) {
            floatValue -= 6.2831855f;
        }
        while (floatValue <= -3.1415927f) {
            floatValue += 6.2831855f;
        }
        return ((Number) this.angleAnimator.currentValue()).floatValue() - floatValue;
    }

    public final float getOffset() {
        // Starts at DpValue(0) and is read through the state holder.
        return ((DpValue) this.offsetState.getValue()).value;
    }
}
