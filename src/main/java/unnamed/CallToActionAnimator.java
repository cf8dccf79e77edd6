/*
 * Runs an endless horizontal sliding animation on a call-to-action image, or hides that image.
 * updateMoveAnimation looks up the image by its resource id inside a given view, then either
 * starts startMoveAnimation or sets the image to gone. It does nothing when the view or the image
 * is missing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import nox.clean.R;

/**
 * 动画辅助类
 */

public class CallToActionAnimator {
    // 动画
    public static void startMoveAnimation(ImageView imageView) {
        // The image is made visible first, because an animation on a hidden view would not be
        // seen.
        if (imageView.getVisibility() == View.GONE || imageView.getVisibility() == View.INVISIBLE) {
            imageView.setVisibility(View.VISIBLE);
        }
        int duration = 1000;
        AnimationSet animationSet = new AnimationSet(true);
        // Moves from 0 to 1.0 of the parent's width on x, with y unchanged. Each second it slides
        // one parent width to the right and then jumps back to the start.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                        1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatMode(Animation.RESTART);
        // Repeat count and mode are set on both the child animation and the set.
        translateAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(translateAnimation);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(animationSet);
        AdLog.debug(AdLog.defaultTag, "开始动画·····");
    }

    /**
     * @param status 1 开始动画   其他值 隐藏
     */
    public static void updateMoveAnimation(int status, View view) {

        if (view == null) {
            return;
        }
        // Only status 1 animates; any other value hides the image.
        if (status == 1) {
            if (view.findViewById(R.id.call_to_action_move_view) != null) {
                startMoveAnimation((ImageView) view.findViewById(R.id.call_to_action_move_view));
            }

        } else {
            if (view.findViewById(R.id.call_to_action_move_view) != null) {
                ImageView move_view = view.findViewById(R.id.call_to_action_move_view);
                move_view.setVisibility(View.GONE);
            }
        }
    }
}
