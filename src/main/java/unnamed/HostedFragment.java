/*
 * A Fragment that runs in two modes chosen by the hosted flag. When not hosted, every overridden
 * callback and the view, context and inflater getters defer to the androidx Fragment. When hosted,
 * a HostContext supplies the context, activity and view and drives the lifecycle through the
 * perform methods. Each perform method records a numeric state, clears superCalled, invokes the
 * matching callback, and throws IllegalStateException if the callback never reached this class's
 * version, which sets superCalled. In hosted mode the callbacks only log and set that flag,
 * skipping the androidx lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class HostedFragment extends Fragment {
    /**
     * Lifecycle step last entered: 0 initially and after performDestroy, 1 after create or
     * destroyView, 2 after activityCreated or resetToActivityCreated, 3 after stop, 4 after start
     * or pause, 5 after resume.
     */
    int state = 0;

    /**
     * -1 until assignWho gives the fragment a slot; who is derived from it.
     */
    int index = -1;
    String who;
    /**
     * Owner that supplies context and activity in hosted mode; null until assigned.
     */
    HostContext host;
    // When hosted, the lifecycle is driven through the HostContext instead of the FragmentManager
    boolean hosted = false;
    /**
     * Consulted by isAddedToHost only in hosted mode.
     */
    boolean hostAdded;
    boolean removing;
    boolean inLayout;
    boolean hidden;
    int backStackNesting;
    int containerId;
    int tagId;
    String targetWho;
    boolean hasMenu;
    boolean menuVisible;
    boolean retainState;
    boolean userVisibleHint;
    boolean deferStart;
    /**
     * Returned by getView in hosted mode in place of the Fragment's own view.
     */
    View hostView;
    ViewGroup hostContainer;
    /**
     * Handshake flag: each perform method clears it and this class's callbacks set it, so an
     * override that skips super leaves it false and triggers the exception.
     */
    boolean superCalled;

    public boolean isHosted() {
        return this.hosted;
    }

    /**
     * When not hosted, this defers to Fragment.isAdded; when hosted, it needs both a host and the
     * hostAdded flag.
     */
    public boolean isAddedToHost() {
        if (!this.hosted) {
            return super.isAdded();
        }

        return this.host != null && this.hostAdded;
    }

    /**
     * Returns index and who to their unassigned values and clears the placement flags and host
     * link; state, hosted, hostView and retainState keep their current values.
     */
    void resetState() {
        this.index = -1;
        this.who = null;
        this.hostAdded = false;
        this.inLayout = false;
        this.removing = false;
        this.hidden = false;
        this.menuVisible = false;
        this.backStackNesting = 0;
        this.host = null;
        this.containerId = 0;
        this.tagId = 0;
        this.targetWho = null;
        this.hasMenu = false;
        this.userVisibleHint = false;
        this.deferStart = false;
    }

    /**
     * Builds a hierarchical id from the index. With no parent, index 3 gives android:fragment:3;
     * under a parent whose who is android:fragment:1, it gives android:fragment:1:3.
     */
    void assignWho(int index, HostedFragment parent) {
        this.index = index;
        if (parent != null) {
            this.who = parent.who + ":" + this.index;
        } else {
            this.who = "android:fragment:" + this.index;
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        if (!hosted) {
            return super.getLayoutInflater(savedInstanceState);
        }
        // Inflates with the host's context, so in hosted mode the host must be set before views
        // are created.
        return LayoutInflater.from(host.getContext());
    }

    public HostContext getHostContext() {
        return this.host;
    }

    public Activity getHostActivity() {
        if (!hosted) {
            return super.getActivity();
        }
        // Hosted with no host yields null rather than falling back to Fragment.getActivity.
        return this.host != null ? this.host.getActivity() : null;
    }

    @Override
    public Context getContext() {
        if (!hosted) {
            return super.getContext();
        }
        // Reads the host's context field directly, and yields null when no host is set.
        return this.host != null ? this.host.context : null;
    }

    void performCreate(Bundle savedInstanceState) {
        // State is updated before the callback runs, so an override already sees the new value.
        this.state = 1;
        this.superCalled = false;
        this.onCreate(savedInstanceState);
        if (!superCalled) {
            throw new IllegalStateException(
                    "Fragment " + this + " did not call through to super.onCreate()"); }
    }

    /**
     * Unlike the other perform methods, this passes the view straight through with no superCalled
     * check and no state change.
     */
    View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    void performActivityCreated(Bundle savedInstanceState) {
        this.state = 2;
        this.superCalled = false;
        onActivityCreated(savedInstanceState);
        if (!this.superCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onActivityCreated()"); }
    }

    void performStart() {
        this.state = 4;
        this.superCalled = false;
        onStart();

        if (!superCalled) {
            throw new IllegalStateException(
                    "Fragment " + this + " did not call through to super.onStart()");
        }
    }

    void performResume() {
        this.state = 5;
        this.superCalled = false;
        onResume();
        if (!superCalled) {
            throw new IllegalStateException(
                    "Fragment " + this + " did not call through to super.onResume()");
        }
    }

    void performPause() {
        this.state = 4;
        this.superCalled = false;
        onPause();
        if (!superCalled) {
            throw new IllegalStateException(
                    "Fragment " + this + " did not call through to super.onPause()");
        }
    }

    void performStop() {
        this.state = 3;
        this.superCalled = false;
        onStop();
        if (!superCalled) {
            throw new IllegalStateException(
                    "Fragment " + this + " did not call through to super.onStop()");
        }
    }

    /**
     * Moves state back to 2 without running any callback or handshake; after performStop, for
     * example, it goes from 3 to 2.
     */
    void resetToActivityCreated() {
        this.state = 2;
    }

    void performDestroyView() {
        this.state = 1;
        this.superCalled = false;
        onDestroyView();
        if (!this.superCalled) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroyView()");
        }
    }

    void performDestroy() {
        this.state = 0;
        this.superCalled = false;
        onDestroy();
        if (!this.superCalled) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroy()");
        }
    }

    /**
     * Leaves state unchanged; only the super handshake is checked.
     */
    void performRestoreViewState(Bundle savedViewState) {
        this.superCalled = false;
        onViewStateRestored(savedViewState);
        if (!superCalled) {
            throw new IllegalStateException(
                    "Fragment " + this + " did not call through to super.onViewStateRestored()"); }
    }

    @Override
    public View getView() {
        if (!this.hosted) {
            return super.getView();
        }
        // In hosted mode the host-assigned hostView is returned, and the Fragment's own view is
        // not consulted.
        return this.hostView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onCreate: " + this);
        // Every callback below follows this pattern. It logs, calls the androidx version only when
        // not hosted, and then sets superCalled.
        if (!this.hosted) {
            super.onCreate(savedInstanceState);
        }

        this.superCalled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onCreateView: " + this);
        if (!this.hosted) {
            // In hosted mode this returns null, so a subclass that needs a view must override it
            // and return one; in that mode it is also the only path here that sets superCalled.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        this.superCalled = true;
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onViewCreated: " + this);
        if (!this.hosted) {
            super.onViewCreated(view, savedInstanceState);
        }
        this.superCalled = true;
    }

    @Override
    public void onStart() {
        AdLog.info(AdLog.defaultTag, "onStart: " + this);
        if (!this.hosted) {
            super.onStart();
        }
        this.superCalled = true;
    }

    @Override
    public void onResume() {
        AdLog.info(AdLog.defaultTag, "onResume: " + this);
        if (!this.hosted) {
            super.onResume();
        }
        this.superCalled = true;
    }

    @Override
    public void onPause() {
        AdLog.info(AdLog.defaultTag, "onPause: " + this);
        if (!this.hosted) {
            super.onPause();
        }
        this.superCalled = true;
    }

    @Override
    public void onStop() {
        AdLog.info(AdLog.defaultTag, "onStop: " + this);
        if (!this.hosted) {
            super.onStop();
        }
        this.superCalled = true;
    }

    @Override
    public void onDestroy() {
        AdLog.info(AdLog.defaultTag, "onDestroy: " + this);
        if (!this.hosted) {
            super.onDestroy();
        }
        this.superCalled = true;
    }

    @Override
    public void onDetach() {
        AdLog.info(AdLog.defaultTag, "onDetach: " + this);
        if (!this.hosted) {
            super.onDetach();
        }
        this.superCalled = true;
    }

    @Override
    public void onDestroyView() {
        AdLog.info(AdLog.defaultTag, "onDestroyView: " + this);
        if (!this.hosted) {
            super.onDestroyView();
        }
        this.superCalled = true;
    }

    @Override
    public void onAttach(Activity activity) {
        AdLog.info(AdLog.defaultTag, "onAttach: " + this);
        if (!this.hosted) {
            super.onAttach(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        AdLog.info(AdLog.defaultTag, "onAttach: " + this);
        if (!this.hosted) {
            super.onAttach(context);
        }

        this.superCalled = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onActivityCreated: " + this);
        if (!this.hosted) {
            super.onActivityCreated(savedInstanceState);
        }

        this.superCalled = true;
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onInflate: " + this);
        if (!this.hosted) {
            super.onInflate(activity, attrs, savedInstanceState);
        }
        this.superCalled = true;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onInflate: " + this);
        if (!this.hosted) {
            super.onInflate(context, attrs, savedInstanceState);
        }
        this.superCalled = true;
    }

    @Override
    public void onLowMemory() {
        if (!this.hosted) {
            super.onLowMemory();
        }
        this.superCalled = true;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (!this.hosted) {
            super.onViewStateRestored(savedInstanceState);
        }

        this.superCalled = true;
    }

}
