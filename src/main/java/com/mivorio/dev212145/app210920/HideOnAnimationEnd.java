/*
 * Animation listener that hides a view with GONE once the animation ends; start and repeat events
 * do nothing.
 */
package com.mivorio.dev212145.app210920;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
    /**
     * Held weakly, so a pending animation does not keep the view alive; if the view has been
     * collected, onAnimationEnd does nothing.
     */
    final WeakReference viewRef;
    final int hiddenVisibility;

    public HideOnAnimationEnd(View view) {
        viewRef = new WeakReference(view);
        // GONE, so the view also gives up its layout space.
        hiddenVisibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = (View) viewRef.get();
        if (view != null)
            view.setVisibility(hiddenVisibility);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
