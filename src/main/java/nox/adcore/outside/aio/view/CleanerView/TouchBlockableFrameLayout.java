/*
 * FrameLayout whose children can be cut off from touch input. While blockTouch is set, every event
 * is intercepted and stays at this layout.
 */
package nox.adcore.outside.aio.view.CleanerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchBlockableFrameLayout extends FrameLayout {

    private boolean blockTouch = false;

    public TouchBlockableFrameLayout(Context context) {
        super(context);
    }

    public TouchBlockableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchBlockableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends this event, and the rest of the gesture, to this layout's own
        // onTouchEvent. A child already handling the gesture receives ACTION_CANCEL.
        if (blockTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setBlockTouch(boolean blockTouch) {
        this.blockTouch = blockTouch;
    }
}
