package nox.allfileremover.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager whose swiping can be switched off; while paging is disabled neither handler forwards the
 * event to ViewPager.
 */
public class FixedFilesViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public FixedFilesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    /**
     * Always returns false, so this view never claims the touch stream even when paging is enabled
     * and the superclass handled it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false always lets child views keep receiving touches; the superclass result is
        // ignored.
        if (this.pagingEnabled) {
            super.onInterceptTouchEvent(event);
        }

        return false;
    }
}
