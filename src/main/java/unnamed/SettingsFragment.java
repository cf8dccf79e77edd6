/*
 * Wraps an AndroidX Fragment so it can run either normally or under a HostContext that calls the
 * package-private dispatch methods itself. The overridden callbacks and accessors check
 * hostManaged. When it is false they defer to the framework; when true they skip the superclass
 * and answer from the fragment's own fields (host, fragmentView, added). Most dispatch methods
 * record the new lifecycle stage in state, clear calledSuper, invoke the callback and throw if the
 * override never reached this class's version, which is what sets calledSuper. Most lifecycle
 * callbacks also log themselves through AdLog.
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

/**
 * Fragment that is either run by the framework or, when hostManaged is set, driven through the
 * dispatch methods by a HostContext.
 */
public class SettingsFragment extends Fragment {

    ViewGroup containerView;

    View fragmentView;

    HostContext host;

    String identifier;

    boolean added;

    boolean hidden;

    boolean retained;

    boolean hasMenu;

    boolean hasOptionsMenu;

    int backStackNesting;

    int enterAnim;
    int exitAnim;

    String targetTag;
    boolean userVisible;

    boolean hasResumed;

    boolean pendingTransition;

    boolean fromLayout;

    /**
     * Used to verify that subclasses call through to super class.
     */
    boolean calledSuper;

    // Lifecycle state: 0 initializing, 1 created, 2 activity created, 3 stopped, 4 started, 5 resumed
    int state = 0;

    // When true, the lifecycle is driven by the host instead of the framework
    boolean hostManaged = false;

    /**
     * -1 means no index is assigned; setIndex gives one and resetState restores -1.
     */
    int index = -1;

    public boolean isHostManaged() {
        return hostManaged;
    }

    public boolean isAddedToHost() {
        if (!hostManaged) {
            return super.isAdded();
        }
        // Under a host, the fragment counts as added only while it has a host and the added flag
        // is set.
        return host != null ? added : false;
    }

    /**
     * Clears the index, the identifier and the host bookkeeping. state, hostManaged, calledSuper,
     * containerView and fragmentView are left untouched.
     */
    void resetState() {
        index = -1;
        identifier = null;
        added = false;
        hidden = false;
        retained = false;
        hasMenu = false;
        hasOptionsMenu = false;
        backStackNesting = 0;
        host = null;
        enterAnim = 0;
        exitAnim = 0;
        targetTag = null;
        userVisible = false;
        pendingTransition = false;
        fromLayout = false;
    }

    /**
     * Builds a colon-separated identifier from the parent's. For example, parent identifier
     * android:fragment:2 with index 3 gives android:fragment:2:3, and with no parent, index 3
     * gives android:fragment:3.
     */
    void setIndex(int index, SettingsFragment parent) {
        this.index = index;
        if (parent != null) {
            identifier = parent.identifier + ":" + this.index;
        } else {
            identifier = "android:fragment:" + this.index;
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        if (!hostManaged) {
            return super.getLayoutInflater(savedInstanceState);
        }
        // In host mode, inflation uses the host's context, so host must already be set.
        return LayoutInflater.from(host.getContext());
    }

    public HostContext getFragmentHost() {
        return host;
    }

    public Activity getHostActivity() {
        if (!hostManaged) {
            return super.getActivity();
        }
        return host != null ? host.getActivity() : null;
    }

    @Override
    public Context getContext() {
        if (!hostManaged) {
            return super.getContext();
        }
        return host != null ? host.context : null;
    }

    /**
     * The calledSuper check binds subclasses: an onCreate override that skips super.onCreate
     * leaves the flag false, and this method throws.
     */
    void dispatchCreate(Bundle savedInstanceState) {
        state = 1;
        calledSuper = false;
        onCreate(savedInstanceState);
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onCreate()");
        }
    }

    /**
     * Unlike the other dispatch methods, this neither changes state nor checks calledSuper.
     */
    View dispatchCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    void dispatchActivityCreated(Bundle savedInstanceState) {
        state = 2;
        calledSuper = false;
        onActivityCreated(savedInstanceState);
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onActivityCreated()");
        }
    }

    void dispatchStart() {
        state = 4;
        calledSuper = false;
        onStart();
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onStart()");
        }
    }

    void dispatchResume() {
        state = 5;
        calledSuper = false;
        onResume();
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onResume()");
        }
    }

    /**
     * Pausing steps back to 4 (started) and stopping to 3, the resume and start steps in reverse.
     */
    void dispatchPause() {
        state = 4;
        calledSuper = false;
        onPause();
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onPause()");
        }
    }

    void dispatchStop() {
        state = 3;
        calledSuper = false;
        onStop();
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onStop()");
        }
    }

    /**
     * Records state 2 without calling onActivityCreated or checking calledSuper.
     */
    void markActivityCreated() {
        state = 2;
    }

    /**
     * Destroying the view drops state back to 1 (created); dispatchDestroy then takes it to 0.
     */
    void dispatchDestroyView() {
        state = 1;
        calledSuper = false;
        onDestroyView();
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroyView()");
        }
    }

    void dispatchDestroy() {
        state = 0;
        calledSuper = false;
        onDestroy();
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroy()");
        }
    }

    /**
     * Leaves state unchanged; only the super-call check applies.
     */
    void dispatchViewStateRestored(Bundle savedInstanceState) {
        calledSuper = false;
        onViewStateRestored(savedInstanceState);
        if (!calledSuper) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onViewStateRestored()");
        }
    }

    @Override
    public View getView() {
        if (!hostManaged) {
            return super.getView();
        }
        // Host mode returns fragmentView, which this class never assigns, so it holds whatever the
        // host stored.
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onCreate: " + this);
        if (!hostManaged) {
            super.onCreate(savedInstanceState);
        }
        // The flag is set outside the hostManaged branch, so in host mode the framework's onCreate
        // is skipped but the dispatch check still passes.
        calledSuper = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onCreateView: " + this);
        if (!hostManaged) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // In host mode no view is made here: null is returned and the flag is set for the
            // dispatch check.
            calledSuper = true;
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onViewCreated: " + this);
        if (!hostManaged) {
            super.onViewCreated(view, savedInstanceState);
        }
        calledSuper = true;
    }

    @Override
    public void onStart() {
        AdLog.info(AdLog.defaultTag, "onStart: " + this);
        if (!hostManaged) {
            super.onStart();
        }
        calledSuper = true;
    }

    @Override
    public void onResume() {
        AdLog.info(AdLog.defaultTag, "onResume: " + this);
        if (!hostManaged) {
            super.onResume();
        }
        calledSuper = true;
    }

    @Override
    public void onPause() {
        AdLog.info(AdLog.defaultTag, "onPause: " + this);
        if (!hostManaged) {
            super.onPause();
        }
        calledSuper = true;
    }

    @Override
    public void onStop() {
        AdLog.info(AdLog.defaultTag, "onStop: " + this);
        if (!hostManaged) {
            super.onStop();
        }
        calledSuper = true;
    }

    @Override
    public void onDestroy() {
        AdLog.info(AdLog.defaultTag, "onDestroy: " + this);
        if (!hostManaged) {
            super.onDestroy();
        }
        calledSuper = true;
    }

    @Override
    public void onDetach() {
        AdLog.info(AdLog.defaultTag, "onDetach: " + this);
        if (!hostManaged) {
            super.onDetach();
        }
        calledSuper = true;
    }

    @Override
    public void onDestroyView() {
        AdLog.info(AdLog.defaultTag, "onDestroyView: " + this);
        if (!hostManaged) {
            super.onDestroyView();
        }
        calledSuper = true;
    }

    @Override
    public void onAttach(Activity activity) {
        AdLog.info(AdLog.defaultTag, "onAttach: " + this);
        // Unlike the other callbacks, this overload leaves calledSuper unchanged.
        if (!hostManaged) {
            super.onAttach(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        AdLog.info(AdLog.defaultTag, "onAttach: " + this);
        if (!hostManaged) {
            super.onAttach(context);
        }
        calledSuper = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onActivityCreated: " + this);
        if (!hostManaged) {
            super.onActivityCreated(savedInstanceState);
        }
        calledSuper = true;
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onInflate: " + this);
        if (!hostManaged) {
            super.onInflate(activity, attrs, savedInstanceState);
        }
        calledSuper = true;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onInflate: " + this);
        if (!hostManaged) {
            super.onInflate(context, attrs, savedInstanceState);
        }
        calledSuper = true;
    }

    @Override
    public void onLowMemory() {
        if (!hostManaged) {
            super.onLowMemory();
        }
        calledSuper = true;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (!hostManaged) {
            super.onViewStateRestored(savedInstanceState);
        }
        calledSuper = true;
    }
}
