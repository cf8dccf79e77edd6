/*
 * Plays the entering half of a shared-element transition. It reads each view's starting bounds
 * from the launching intent's "easy_transition_options" extra and animates the matching view in
 * this activity from those bounds to its own layout. Each view waits for its first pre-draw so its
 * size and screen position are known. Then it is jumped to the recorded bounds and scaled and
 * translated back to identity.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import nox.clean.model.manager.activityManager.EasyTransitionOptions;

public class SharedElementAnimator {

    public static void animateSharedElements(Activity activity, final long duration, final TimeInterpolator timeInterpolator, final Animator.AnimatorListener listener) {
        final ArrayList<EasyTransitionOptions.ViewAttrs> list = activity.getIntent()
                .getParcelableArrayListExtra("easy_transition_options");
        animateViews(activity, list, duration, timeInterpolator, listener);
    }

    private static void animateViews(Activity activity, final ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrsList, final long duration, final TimeInterpolator timeInterpolator, final Animator.AnimatorListener listener) {
        // A missing extra or an empty list leaves every view untouched.
        if (viewAttrsList == null || viewAttrsList.size() == 0) {
            return;
        }
        for (final EasyTransitionOptions.ViewAttrs attrs : viewAttrsList) {
            // Views not found in this activity are skipped.
            final View view = activity.findViewById(attrs.viewId);
            if (view == null) {
                continue;
            }
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes this setup run once, not on every frame.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // A top-left pivot keeps the scaled view's left and top edges at the point
                    // that the translation moves.
                    view.setPivotX(0);
                    view.setPivotY(0);
                    view.setScaleX(attrs.viewWidth / view.getWidth());
                    view.setScaleY(attrs.viewHeight / view.getHeight());
                    // A recorded left of 40 with a current screen x of 100 gives a translation of
                    // -60, placing the view at 40 before it animates to 0.
                    view.setTranslationX(attrs.viewLeft - location[0]);
                    view.setTranslationY(attrs.viewTop - location[1]);
                    view.animate().scaleX(1f).scaleY(1f).
                            translationX(0).translationY(0).
                            setDuration(duration).setInterpolator(timeInterpolator).setListener(listener);
                    // Returning true lets this frame draw with the start state already applied.
                    return true;
                }
            });
        }
    }
}
