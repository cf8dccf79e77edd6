package nox.clean.core.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BoostStarCloudView extends FrameLayout {

    private float density;
    private StarOffset[] offsets = new StarOffset[]{
            new StarOffset(-108, 128),
            new StarOffset(-130,30),
            new StarOffset(-90,-124),
            new StarOffset(54,126),
            new StarOffset(135,114),
            new StarOffset(140,34),
            new StarOffset(70,-150),
    };
    private StarKeyframes[] motions = new StarKeyframes[]{
            new StarKeyframes(new float[]{0,30,50,20,0},new float[]{0,30,0,-30,0},4000),
            new StarKeyframes(new float[]{0,-20,0,20,0},new float[]{0,-30,-60,-30,0},5000),
            new StarKeyframes(new float[]{0,25,0,-30,0},new float[]{0,-25,-50,-25,0},4000),
            new StarKeyframes(new float[]{0,25,45,25,0},new float[]{0,20,0,-25,0},5000),
            new StarKeyframes(new float[]{0,-30,-50,-20,0},new float[]{0,30,0,-25,0},5000),
            new StarKeyframes(new float[]{0,35,0,-35,0},new float[]{0,-25,-50,-25,0},4000),
            new StarKeyframes(new float[]{0,-30,-50,-20,0},new float[]{0,30,0,-25,0},5000),

            };

    private int[] anchorA = new int[]{-128, 128};
    private int[] anchorB = new int[]{-150, 0};
    private int[] anchorC = new int[]{-90, -124};
    private int[] anchorD = new int[]{44, 136};
    private int[] anchorE = new int[]{130, 124};
    private int[] anchorF = new int[]{140, 34};
    private int[] anchorG = new int[]{130, -110};
    private List<Animator> animators;


    public BoostStarCloudView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        animators = new ArrayList<>();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        View child;
        int dx;
        int dy;

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            dx = centerX + dpToPx(offsets[i].xOffset) - child.getMeasuredWidth() / 2;
            dy = centerY + dpToPx(offsets[i].yOffset) - child.getMeasuredHeight() / 2;
            child.layout(dx, dy, dx + child.getMeasuredWidth(),
                    dy + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimators();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimators();
    }

    private void createAnimators() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            StarKeyframes star = motions[i];
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator moveAnimator = ObjectAnimator.ofFloat(child,
                    "translationX",
                    star.xValues
            );
            moveAnimator.setDuration(star.duration);
            moveAnimator.setRepeatMode(ValueAnimator.RESTART);
            moveAnimator.setRepeatCount(ValueAnimator.INFINITE);

            ValueAnimator fadeAnimator = ObjectAnimator.ofFloat(child,
                    "translationY",
                    star.yValues
            );
            fadeAnimator.setDuration(star.duration);
            fadeAnimator.setRepeatMode(ValueAnimator.RESTART);
            fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.playTogether(
                    moveAnimator,
                    fadeAnimator
            );
            animators.add(animatorSet);
        }
    }

    private void startAnimators() {
        if (animators.size() == 0) {
            createAnimators();
        }
        for (Animator animator : animators) {
            animator.start();
        }
    }

    private void cancelAnimators() {
        for (Animator animator : animators) {
            if (animator != null && animator.isStarted()) {
                animator.cancel();
            }
        }
    }
    private int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }

    class StarOffset {
        public int xOffset;
        public int yOffset;

        public StarOffset(int xOffset, int yOffset) {
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }
    }

    class StarKeyframes {
        public float xValues[];
        public float yValues[];
        public long duration;
        public StarKeyframes(float[] xValues, float[] yValues, long duration) {
            this.xValues = xValues;
            this.yValues = yValues;
            this.duration = duration;
        }

    }

}
