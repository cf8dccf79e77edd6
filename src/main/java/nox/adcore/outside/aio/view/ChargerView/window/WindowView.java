/*
 * Hosts fragments in a full-screen overlay window added through WindowManager and maps window and
 * screen events onto their lifecycle. attachToWindow adds the view, and the framework then calls
 * onAttachedToWindow. That runs create, which registers the screen receiver and dispatches create
 * and start through HostContext, and then resumes or pauses depending on whether the screen is on.
 * Later screen changes call resume or pause, through onScreenStateChanged from API 16 on or
 * through a broadcast receiver below that. detachFromWindow removes the view, and
 * onDetachedFromWindow pauses a resumed host before destroying it.
 */
package nox.adcore.outside.aio.view.ChargerView.window;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

import unnamed.AdLog;
import unnamed.CalculatorLauncher;
import unnamed.HostContext;
import unnamed.StringUtil;

/**
 * Full-screen overlay view that hosts fragments through HostContext and drives their create,
 * start, resume, pause and destroy from window attachment and screen on/off changes.
 */
public class WindowView extends FrameLayout {
    /**
     * Checked by screenReceiver; an action in this list calls resume.
     */
    static final List<String> screenOnActions =
            Arrays.asList("android.intent.action.SCREEN_ON", "com.miui.mihome.intent.action.lockscreen.START", "android.intent.action.batteryprofile.SCR_ON");
    /**
     * Checked by screenReceiver; an action in this list calls pause.
     */
    static final List<String> screenOffActions =
            Arrays.asList("android.intent.action.SCREEN_OFF", "com.miui.mihome.intent.action.lockscreen.RESUME", "android.intent.action.batteryprofile.SCR_OFF");

    private final WindowManager windowManager;
    /**
     * Receives every lifecycle dispatch this view makes: create, start, resume, pause and destroy.
     */
    private final HostContext windowFragmentManager;
    private final Bundle arguments;

    /**
     * True between a completed addView and removeView. It stops detachFromWindow from removing a
     * view that was never added, and makes onScreenStateChanged ignore events while the view is
     * not added.
     */
    private boolean added = false;
    /**
     * Records whether the last step was resume, so onDetachedFromWindow only pauses a host that is
     * actually resumed.
     */
    private boolean resumed = false;

    public WindowView(Context context, Activity activity, Bundle arguments) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowFragmentManager = new HostContext(context, this, activity);
        this.arguments = arguments;
    }

    public HostContext getWindowFragmentManager() {
        return windowFragmentManager;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Adding the view makes the framework call onAttachedToWindow, which starts the fragment
     * lifecycle. If addView throws, added stays false.
     */
    public void attachToWindow() {
        windowManager.addView(this, getWindowLayoutParams());
        added = true;
    }

    /**
     * Returns without effect when the view is not added. Removing the view makes the framework
     * call onDetachedFromWindow, which pauses and destroys the fragments.
     */
    public void detachFromWindow() {
        if (!added) {
            return;
        }
        windowManager.removeView(this);
        added = false;
    }

    /**
     * savedInstanceState is not read. The receiver is registered before the fragments are created,
     * and create and start are dispatched back to back.
     */
    public void create(Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onCreate");
        resumed = false;
        registerReceiver();
        windowFragmentManager.dispatchCreate();
        windowFragmentManager.dispatchStart();
    }

    public void resume() {
        AdLog.info(AdLog.defaultTag, "onResume");
        resumed = true;
        windowFragmentManager.dispatchResume();
    }

    public void pause() {
        AdLog.info(AdLog.defaultTag, "onPause");
        windowFragmentManager.dispatchPause();
        // Cleared only after the dispatch, so resumed still reads true while the fragments are
        // pausing.
        resumed = false;
    }

    public void destroy() {
        AdLog.info(AdLog.defaultTag, "onDestroy");
        // Fragments are destroyed first, then the receiver registered in create is released.
        windowFragmentManager.dispatchDestroy();
        unregisterReceiver();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        AdLog.info(AdLog.defaultTag, "dispatchKeyEvent:" + event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdLog.info(AdLog.defaultTag, "onAttachedToWindow");
        create(null);

        // The first state follows the screen. Attaching while the screen is off gives create,
        // start, pause with no resume, and resumed stays false.
        if (CalculatorLauncher.isScreenOn(getContext())) {
            resume();
        } else {
            pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdLog.info(AdLog.defaultTag, "onDetachedFromWindow");
        // Skips a second pause when a screen-off event has already paused the host.
        if (resumed) {
            pause();
        }
        destroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AdLog.info(AdLog.defaultTag, "onWindowFocusChanged hasFocus:" + hasFocus);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        AdLog.info(AdLog.defaultTag, "onScreenStateChanged screenState:" + screenState + " added:" + added);

        // Screen events that arrive before attachToWindow or after detachFromWindow are ignored.
        if (!added) {
            return;
        }

        if (screenState == SCREEN_STATE_ON) {
            resume();
        } else if (screenState == SCREEN_STATE_OFF) {
            pause();
        }
    }

    // From API 16 on, screen changes arrive through onScreenStateChanged instead.
    void registerReceiver() {
        // Returns early from API 16 on, where onScreenStateChanged handles screen changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }

        // Only SCREEN_ON and SCREEN_OFF are requested here, but the receiver also accepts the
        // other actions in its lists.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.setPriority(1000);
        CalculatorLauncher.registerReceiver(getContext(), screenReceiver, intentFilter);
    }

    void unregisterReceiver() {
        // Uses the same version check as registerReceiver, so unregistering is attempted only
        // where registering ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        CalculatorLauncher.unregisterReceiver(getContext(), screenReceiver);
    }

    final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdLog.info(AdLog.defaultTag, "onReceive: intent:" + StringUtil.describe(intent));

            // A null intent leaves action null, which matches neither list, so nothing is
            // dispatched.
            String action = null;
            if (intent != null) {
                action = intent.getAction();
            }

            if (screenOnActions.contains(action)) {
                resume();
            }

            if (screenOffActions.contains(action)) {
                pause();
            }
        }
    };

    /**
     * Static, so the parameters can be built without an instance. The window is full screen,
     * translucent, fixed to portrait and anchored top-left at the origin. The flags are passed as
     * a raw int.
     */
    public static WindowManager.LayoutParams getWindowLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                222889728,
                PixelFormat.TRANSLUCENT);

        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;

        return layoutParams;
    }
}
