package nox.clean.core.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the bubble children around the center for the battery transition.
 */

public class BatteryTransitionBubbleView extends FrameLayout {

    private float density;
    private BubbleOffset[] offsets = new BubbleOffset[]{
            new BubbleOffset(-68,-55),
            new BubbleOffset(-72,0),
            new BubbleOffset(-70,54),
            new BubbleOffset(-24,96),
            new BubbleOffset(64,64),
            new BubbleOffset(80,-3),
            new BubbleOffset(20,-90),
    };
    private BubbleKeyframes[] bubblePaths = new BubbleKeyframes[]{
            new BubbleKeyframes(new float[]{60, 0,}, new float[]{80, 0,}, shortDuration),
            new BubbleKeyframes(new float[]{80, 0}, new float[]{0, 0}, longDuration),
            new BubbleKeyframes(new float[]{60, 0}, new float[]{-80, 0}, shortDuration),
            new BubbleKeyframes(new float[]{25, 0}, new float[]{-25, 0}, longDuration),
            new BubbleKeyframes(new float[]{-20, 0}, new float[]{25, 0}, longDuration),
            new BubbleKeyframes(new float[]{-60, 0}, new float[]{5, 0}, shortDuration),
            new BubbleKeyframes(new float[]{-50, 0}, new float[]{80, 0}, longDuration),

    };
    private BubbleKeyframes[] wobblePaths = new BubbleKeyframes[]{
            new BubbleKeyframes(new float[]{0, 16, -20, 10, 3, -3, 0,}, new float[]{0, 10, -15, 8, 10, 0, -1, 0}, shortDuration),
            new BubbleKeyframes(new float[]{0, -20, 10, 0, -20, 20, 0}, new float[]{0, -6, -13, -6, -12, -3, 0}, shortDuration),
            new BubbleKeyframes(new float[]{0, 10, -3, 7, 5, 3, 0}, new float[]{0, -15, -5, -8, -4, -2, 0}, shortDuration),
            new BubbleKeyframes(new float[]{0, 5, -10, 10, 15, 7, 0}, new float[]{0, 20, 15, 10, -5, 1, 0}, shortDuration),
            new BubbleKeyframes(new float[]{0, -8, 10, -8, -10, -3, 0}, new float[]{0, 10, -10, -2, 0, -5, 0}, shortDuration),
            new BubbleKeyframes(new float[]{0, -10, -6, -10, 3, -5, 0}, new float[]{0, -25, 10, -17, -5, 0}, shortDuration),
            new BubbleKeyframes(new float[]{0, -10, 10, -8, -6, 3, 0}, new float[]{0, 15, 0, 8, 0, -8, 0}, shortDuration),

    };
    private List<Animator> animators;

    private int[] leftRange = new int[]{-128, 128};
    private int[] topRange = new int[]{-150, 0};
    private int[] bottomLeft = new int[]{-90, -124};
    private int[] rightRange = new int[]{44, 136};
    private int[] rightBottom = new int[]{130, 124};
    private int[] rightTop = new int[]{140, 34};
    private int[] bottomRight = new int[]{130, -110};
    private static long shortDuration = 2000;
    private static long longDuration = 3600;
    private static long mediumDuration = 1500;
    private static long briefDuration = 500;

    public BatteryTransitionBubbleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        animators = new ArrayList<>();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        final int centerX = getWidth() / 2;
        final int centerY = getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int dx = centerX + dpToPx(offsets[i].xOffset) - child.getMeasuredWidth() / 2;
            int dy = centerY + dpToPx(offsets[i].yOffset) - child.getMeasuredHeight() / 2;
            child.layout(dx, dy, dx + child.getMeasuredWidth(),
                    dy + child.getMeasuredHeight());
        }
    }



    private int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }

    class BubbleOffset {
        public int xOffset;
        public int yOffset;

        public BubbleOffset(int xOffset, int yOffset) {
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }
    }

    class BubbleKeyframes {
        public float xValues[];
        public float yValues[];
        public long duration;
        public BubbleKeyframes(float[] xValues, float[] yValues, long duration) {
            this.xValues = xValues;
            this.yValues = yValues;
            this.duration = duration;

        }

    }

}
