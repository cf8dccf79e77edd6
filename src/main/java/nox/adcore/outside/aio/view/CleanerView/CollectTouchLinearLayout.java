/*
 * LinearLayout that passes every touch event reaching it to an optional listener before normal
 * dispatch, so a caller can watch touches across the whole subtree.
 */
package nox.adcore.outside.aio.view.CleanerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class CollectTouchLinearLayout extends LinearLayout {
    View.OnTouchListener touchCollector;

    public CollectTouchLinearLayout(Context context) {
        super(context);
    }

    public CollectTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CollectTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener's return value is ignored and dispatch to the children always continues.
        // The collector can observe touches but cannot consume them.
        if (touchCollector != null) {
            touchCollector.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchCollector(View.OnTouchListener touchCollector) {
        this.touchCollector = touchCollector;
    }
}
