/*
 * One animator listener whose byte kind picks both the target's type and the reaction. Kind 0
 * clears an action bar overlay layout's current top animator and fling flag when the animation is
 * cancelled or ends. Kind 1 tints a layered drawable from each layer's tint source: with the state
 * colour at start and with the tint list at end. Kind 2 sets a focus ring drawable's u to 1.0f and
 * redraws it on cancel. Every other case falls back to the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;

public final class TypedAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;

    public final Object target;

    public TypedAnimatorListener(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animation) {
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout)target;
                // Cancel and end both reach this branch, so the two fields are reset however the
                // animation stops.
                layout.mCurrentActionBarTopAnimator = null;
                layout.mAnimatingForFling = false;
                return;
            }
            case 2: {
                super.onAnimationCancel(animation);
                FocusRingDrawable drawable = (FocusRingDrawable)target;
                drawable.u = 1.0f;
                drawable.invalidateSelf();
                return;
            }
            default: {
                super.onAnimationCancel(animation);
            }
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animation) {
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout)target;
                layout.mCurrentActionBarTopAnimator = null;
                layout.mAnimatingForFling = false;
                return;
            }
            case 1: {
                LayeredTintDrawable drawable = (LayeredTintDrawable)target;
                // Iterates over a copy taken before the loop, so calls on the drawable cannot
                // change which layers are visited. Each non-null tint list replaces the previous
                // one, so with two tinted layers the later one stays applied.
                ArrayList layers = new ArrayList(drawable.layers);
                int count = layers.size();
                for(int i = 0; i < count; ++i) {
                    ColorStateList tint = ((TintLayer)layers.get(i)).source.tintList;
                    if(tint != null) {
                        drawable.setTintList(tint);
                    }
                }
                return;
            }
            default: {
                super.onAnimationEnd(animation);
            }
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animation) {
        switch(this.kind) {
            case 1: {
                LayeredTintDrawable drawable = (LayeredTintDrawable)this.target;
                ArrayList layers = new ArrayList(drawable.layers);
                int count = layers.size();
                for(int i = 0; i < count; ++i) {
                    TintSource source = ((TintLayer)layers.get(i)).source;
                    ColorStateList tint = source.tintList;
                    if(tint != null) {
                        // getColorForState returns the colour for the source's drawable state, or
                        // the list's default colour when that state has no entry.
                        drawable.setTint(tint.getColorForState(source.drawableState, tint.getDefaultColor()));
                    }
                }
                return;
            }
            default: {
                super.onAnimationStart(animation);
            }
        }
    }
}
