package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.android.notificationlibrary.EasyTransitionOptions;

import java.util.ArrayList;

public class SharedElementTransition {

    /**
     * Reads the view attributes the launching activity put into the intent and animates each
     * matching view from those attributes to its own layout position.
     */
    public static void animateEnter(final Activity activity,
                                    final long duration,
                                    final TimeInterpolator interpolator,
                                    final Animator.AnimatorListener listener) {
        Intent intent = activity.getIntent();
        ArrayList<EasyTransitionOptions.ViewAttrs> arrayList =
                intent.getParcelableArrayListExtra("easy_transition_options");
        animateViewsFromOptions(activity, arrayList, duration, interpolator, listener);
    }

    private static void animateViewsFromOptions(final Activity activity,
                                                final ArrayList<EasyTransitionOptions.ViewAttrs> arrayList,
                                                final long duration,
                                                final TimeInterpolator interpolator,
                                                final Animator.AnimatorListener listener) {
        // Nothing to animate when the intent carried no list or an empty one: the listener hears
        // the end at once.
        if (arrayList == null || arrayList.size() == 0) {
            listener.onAnimationEnd(null);
            return;
        }
        for (final EasyTransitionOptions.ViewAttrs attrs : arrayList) {
            // Views not found in this activity are
            // skipped.
            final View view = activity.findViewById(attrs.id);
            if (view == null) {
                continue;
            }
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    // Removed first so the setup runs once, on the first frame after layout, when
                    // width, height and screen position are known.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // A top-left pivot lets the scale and translation line up the view's corner
                    // with the stored position.
                    view.setPivotX(0);
                    view.setPivotY(0);
                    view.setScaleX(attrs.width / view.getWidth());
                    view.setScaleY(attrs.height / view.getHeight());
                    // Offsets move the view back to the stored screen position, for example stored
                    // 100 minus current 40 gives 60.
                    view.setTranslationX(attrs.positionX - location[0]);
                    view.setTranslationY(attrs.positionY - location[1]);
                    view
                            .animate()
                            .scaleX(1)
                            .scaleY(1)
                            .translationX(0)
                            .translationY(0)
                            .setDuration(duration)
                            .setInterpolator(interpolator)
                            .setListener(listener);
                    // Returning true lets this frame draw with the starting transform already
                    // applied.
                    return true;
                }
            });
        }
    }
}
