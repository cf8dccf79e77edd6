/*
 * Turns a tap or a horizontal swipe on an item into onClick or onMove calls on the registered
 * listener. dispatchTouchEvent records the down point. While the finger moves, it stops the parent
 * from intercepting when horizontal travel beats vertical, so a scrolling parent can still take
 * vertical drags. onInterceptTouchEvent always returns true, so this view's onTouchEvent handles
 * the gesture and judges it on ACTION_UP by horizontal distance alone.
 */
package com.android.notificationlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 处理触摸事件的View。需要实现回调接口处理onClick和onMove
 */
public class DeleteItemView extends FrameLayout {
    OnItemViewTouchListener listener;
    int downX, downY;

    public DeleteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteItemView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claiming every event here means child views never see touches, and this view handles the
        // whole gesture itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("bbb", "=================");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is also recorded in dispatchTouchEvent, and both store the same
                // coordinates.
                downX = (int) event.getX();
                downY = (int) event.getY();

                Log.i("bbb", "========ACTION_DOWN=========");
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                int upx = (int) event.getX();
                Log.i("bbb", "=========ACTION_UP========");

                int upy = (int) event.getY();
                // Only horizontal distance decides: under 15 px is a click, over 20 px is a move,
                // and 15 to 20 fires nothing. For example, a release 18 px away triggers neither.
                int offsetX1 = Math.abs(upx - downX);
                int offsetY1 = Math.abs(upy - downY);
                Log.i("bbb", offsetX1 + "===========" + offsetY1);
                if (offsetX1 < 15) {
                    if (listener != null) {
                        listener.onClick();
                        Log.i("bbb", "==========onClick=======");
                    }
                }
                if (offsetX1 > 20) {
                    if (listener != null) {
                        listener.onMove();
                        Log.i("bbb", "==========onMove=======");
                    }
                }
                break;
        }

        // Returning true consumes every action, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void setOnItemViewTouchListener(OnItemViewTouchListener listener) {
        // Only one listener is kept, and a null listener turns clicks and moves into no-ops.
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.i("bbb", "=================");
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // On down, the parent is told not to intercept, so it cannot take the gesture
                // before the direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Horizontal-dominant moves, such as dx 30 and dy 10, keep the parent out.
                // Vertical-dominant moves hand interception back so the parent can scroll.
                if (Math.abs(x - downX) > Math.abs(y - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface OnItemViewTouchListener {
        void onClick();

        void onMove();
    }
}
