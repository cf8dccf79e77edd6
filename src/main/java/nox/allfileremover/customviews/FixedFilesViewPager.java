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
     * Returns the superclass result when paging is enabled, and false otherwise so this view never
     * claims the touch stream while paging is disabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While paging is disabled, returning false lets child views keep receiving touches; otherwise
        // the superclass result is used.
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }
}
