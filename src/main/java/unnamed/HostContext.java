/*
 * Runs a lifecycle for HostedFragment objects inside one container view, moving each fragment
 * through integer states 0 to 5 and calling its create, view, start, resume and matching teardown
 * callbacks in order. active holds every fragment that has an index, with freed slots reused
 * through freeIndexes, while added holds the fragments that are added and not detached and so may
 * rise above state 1. Changes are queued in a BackStackEntry from beginTransaction and applied
 * together at commit, which calls addFragment, removeFragment, detachFragment and the other
 * fragment methods in order and then pushes every active fragment to currentState. The dispatch
 * methods change currentState for all fragments at once, and destroy takes them all back to 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HostContext{

    /**
     * Indexed by each fragment's index; a freed slot holds null rather than being removed, so
     * other indexes keep pointing at the right fragment.
     */
    ArrayList<HostedFragment> active;
    /**
     * Fragments that are added and not detached; searched first by findFragmentByTag.
     */
    ArrayList<HostedFragment> added;
    /**
     * Freed slots of active, used as a stack by makeActive.
     */
    ArrayList<Integer> freeIndexes;

    boolean destroyed;

    /**
     * State that moveAllToState and moveToCurrentState bring fragments to; changed only by
     * moveAllToState.
     */
    int currentState = 0;

    HostedFragment parent = null;
    final Context context;
    ViewGroup container;

    /**
     * Held weakly; getActivity returns null if no activity was given or it has been collected.
     */
    final WeakReference<Activity> activityRef;

    public HostContext( Context context, ViewGroup container, Activity activity )
    {
        // Context and container are required, while activity may be null.
        if( context == null || container == null ) {
            throw new IllegalArgumentException( "" );
        }

        this.context = context;
        this.container = container;
        this.activityRef = activity != null ? new WeakReference<>( activity ) : null;
    }


    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * fragment의 상태를 지정한다.
     *
     * <p>
     * state의 상태
     * <ul>
     *     <li>0 : 초기 상태</li>
     *     <li>1 : CREATED 상태</li>
     *     <li>2 : ACTIVITY_CREATED 상태</li>
     *     <li>3 : STOPPED 상태</li>
     *     <li>4 : STARTED 상태</li>
     *     <li>5 : RESUMED 상태</li>
     * </ul>
     * </p>
     *
     * @param fragment 대상 fragment
     * @param newState 지정할 상태
     * @param transit 사용하지 않음
     * @param transitStyle 사용하지 않음
     * @param keepActive true이면 CREATED 이하로 내려가도 인덱스를 해제하지 않는다
     */
    void moveToState(final HostedFragment fragment, int newState, int transit, int transitStyle, boolean keepActive )
    {
        // 추가되지 않았거나 분리된 fragment는 CREATED 상태까지만 up
        if( ( !fragment.hostAdded || fragment.userVisibleHint ) && newState > 1 ) {
            // A fragment that is not host-added, or has userVisibleHint set as detachFragment
            // does, is capped at state 1, so a detached fragment at 5 asked for 5 is taken down to
            // 1 instead.
            newState = 1;
        }
        // removeFragment sets inLayout and addFragment clears it; while set, the fragment can only
        // stay at or go below its current state.
        if( fragment.inLayout && newState > fragment.state )
        {
            newState = fragment.state;
        }

        // 상태 up
        if( fragment.state < newState )
        {
            // Each case falls into the next, so going from 0 to 5 runs create, activity-created,
            // start and resume in that order, each guarded by newState.
            switch( fragment.state )  //case fall through
            {
                // 1. create
                case 0:

                    AdLog.info(AdLog.defaultTag, "move to CREATED: " + fragment);
                    // fragment 초기화
                    fragment.host = this;
                    // host is set before onAttach so the callback can reach this object; onAttach
                    // must leave superCalled set or the move fails with an exception.
                    fragment.onAttach( context );

                    if( !fragment.superCalled )
                        throw new IllegalStateException("WindowFragment " + fragment
                                + " did not call through to super.onAttach()");

                    // When deferStart is set, performCreate is skipped this time and the flag is
                    // cleared afterwards.
                    if( !fragment.deferStart ) {
                        fragment.performCreate( null );
                    }

                    fragment.deferStart = false;

                    // With removing set, the view is built already at state 1 with no container,
                    // hidden if hideFragment marked it through hasMenu.
                    if( fragment.removing )
                    {
                        fragment.hostView = fragment.performCreateView( fragment.getLayoutInflater( null ), null, null );
                        if( fragment.hostView != null ) {
                            if( fragment.hasMenu ) {
                                fragment.hostView.setVisibility( View.GONE );
                            }
                            fragment.onViewCreated( fragment.hostView, null );
                        }
                    }


                case 1:

                    if( newState > 1 )
                    {
                        AdLog.info(AdLog.defaultTag, "move to ACTIVITY_CREATED: " + fragment);

                        ViewGroup container = null;

                        if( !fragment.removing )
                        {
                            // tagId is the container id that doAddOp copied from add; it is looked
                            // up inside this host's container, and a miss throws unless
                            // menuVisible is set. With tagId 0 the view is created without a
                            // parent.
                            if( fragment.tagId != 0 )
                            {
                                container = (ViewGroup)this.container.findViewById( fragment.tagId );
                                if( container == null && !fragment.menuVisible )
                                    throw new IllegalArgumentException( "No view found for id 0x"
                                            + Integer.toHexString(fragment.tagId ) + " (" + fragment.getResources().getResourceName( fragment.tagId ) +
                                            ") for fragment " + fragment ); // failing by exception
                            }
                            fragment.hostContainer = container;
                            fragment.hostView = fragment.performCreateView(fragment.getLayoutInflater( null ), container, null);
                            if( fragment.hostView != null ) {

                                // 컨테이너 뷰에 레이아웃 추가
                                if( container != null ) {
                                    container.addView(fragment.hostView);
                                }

                                if (fragment.hasMenu) {
                                    fragment.hostView.setVisibility(View.GONE);
                                }
                                fragment.onViewCreated(fragment.hostView, null );

                            }

                        }

                        // Runs whether or not a view was made here; view state is restored only
                        // when a view exists.
                        fragment.performActivityCreated( null );

                        if( fragment.hostView != null ) {
                            fragment.performRestoreViewState( null );
                        }

                    }

                // States 2 and 3 share a case, so a move from 2 to 3 runs no callback and only
                // updates the stored state.
                case 2:
                case 3:

                    if( newState > 3 )
                    {

                        AdLog.info(AdLog.defaultTag, "move to STARTED: " + fragment);
                        fragment.performStart();
                    }

                case 4:
                    if( newState > 4 )
                    {

                        AdLog.info(AdLog.defaultTag, "move to RESUMED: " + fragment);
                        // retainState stays true only while resumed; the pause step clears it.
                        fragment.retainState = true;
                        fragment.performResume();
                    }
            }
        }

        // 상태 down
        else if( fragment.state > newState )
        {
            // Falls through downward, so 5 to 0 runs pause, stop, reset to activity-created, view
            // teardown and destroy/detach in that order.
            switch( fragment.state )  //case fall through
            {
                case 5:
                    if ( newState < 5 )
                    {

                        AdLog.info(AdLog.defaultTag, "move from RESUMED: " + fragment);
                        fragment.performPause();
                        fragment.retainState = false;
                    }
                case 4:
                    if ( newState < 4 )
                    {

                        AdLog.info(AdLog.defaultTag, "move from STARTED: " + fragment);
                        fragment.performStop();
                    }
                case 3:
                    if ( newState < 3 )
                    {

                        AdLog.info(AdLog.defaultTag, "move from STOPPED: " + fragment);
                        fragment.resetToActivityCreated();
                    }
                case 2:
                    if ( newState < 2 )
                    {

                        AdLog.info(AdLog.defaultTag, "move from ACTIVITY_CREATED: " + fragment);
                        fragment.performDestroyView();

                        // The view is removed only from the container recorded when it was built;
                        // both fields are cleared so a later rise to state 2 builds a new view.
                        if( fragment.hostView != null && fragment.hostContainer != null )
                        {
                            fragment.hostContainer.removeView( fragment.hostView );

                        }
                        fragment.hostContainer = null;
                        fragment.hostView = null;

                    }
                case 1:
                    if( newState < 1 )
                    {

                        AdLog.info( AdLog.defaultTag, "move from CREATED: " + fragment );
                        if( !fragment.deferStart ) {
                            fragment.performDestroy();
                        }

                        // superCalled is cleared first so the check proves that this onDetach
                        // call, not an earlier callback, reached super.
                        fragment.superCalled = false;
                        fragment.onDetach();

                        if( !fragment.superCalled )
                            throw new IllegalStateException("WindowFragment " + fragment
                                    + " did not call through to super.onDetach()");

                        // Each caller in this code passes false, so a fragment reaching 0 loses
                        // its index unless deferStart is set, in which case only its host is
                        // cleared.
                        if( !keepActive )
                        {
                            if( !fragment.deferStart ) {
                                makeInactive( fragment );
                            }
                            else {
                                // fragment 초기화
                                fragment.host = null;
                            }
                        }
                    }
            }
        }

        // The new state is stored after all callbacks, so a callback reading fragment.state during
        // the move still sees the old value.
        fragment.state = newState;

    }

    void moveToCurrentState( final HostedFragment fragment ) {
        moveToState( fragment, currentState, 0, 0, false );
    }

    void setState( int newState, boolean immediate ) {

        moveAllToState( newState, 0, 0, immediate );

    }

    void moveAllToState( int newState, int transit, int transitStyle, boolean immediate ) {
        // An unchanged state is skipped unless immediate; runOps passes true so newly added
        // fragments are moved even when currentState does not change.
        if( !immediate && this.currentState == newState ) {
            return;
        }
        this.currentState = newState;

        if( active != null )
        {
            // Walks every active fragment, not only added ones; moveToState caps those that are
            // not added at 1, and null slots are skipped.
            for( int i=0; i<active.size(); i++ )
            {
                HostedFragment fragment = active.get( i );

                if( fragment != null ) {
                    moveToState( fragment, newState, transit, transitStyle, false);
                }
            }
        }
    }

    /**
     * 인덱스 할당한다.
     * @param fragment 대상 fragment
     */
    void makeActive( HostedFragment fragment ) {

        // A fragment that already has an index keeps it, so repeated adds do not take a second
        // slot.
        if( fragment.index >= 0 ) {
            return;
        }

        // 1. 재활용 가능한 인덱스가 있다.
        if( freeIndexes != null && freeIndexes.size() > 0 )
        {
            // Takes the most recently freed slot: with freeIndexes [1, 3], the fragment gets slot
            // 3 and freeIndexes becomes [1].
            int index = freeIndexes.remove( freeIndexes.size()-1 );   // 부하 적은 Array Add / Delete
            fragment.assignWho( index, parent );
            active.set( fragment.index, fragment );

        }
        // 2. 새로 할당
        else
        {
            if( active == null ) {
                active = new ArrayList<>();
            }

            // A new slot is the current size, so with three entries the fragment gets index 3 and
            // is appended.
            fragment.assignWho( active.size(), parent );
            active.add( fragment );
        }

        AdLog.info(AdLog.defaultTag, "Allocated fragment index " + fragment );

    }

    /**
     * 인덱스 해제한다.
     * 생명주기 끝난 fragment의 경우 호출된다.
     * @param fragment 대상 fragment
     */
    void makeInactive( HostedFragment fragment ) {

        // A negative index means the fragment holds no slot, so freeing twice does nothing.
        if( fragment.index < 0 ) {
            return;
        }

        AdLog.info(AdLog.defaultTag, "Freeing fragment index " + fragment );

        active.set( fragment.index, null );

        if( freeIndexes == null ) {
            freeIndexes = new ArrayList<>();
        }
        freeIndexes.add( fragment.index );

        // Runs only after the slot is recorded as free.
        fragment.resetState();

    }

    /**
     * runOps passes moveNow false because it moves every fragment to currentState once all queued
     * ops have run.
     */
    public void addFragment( HostedFragment fragment, boolean moveNow ) {

        if( added == null ) {
            added = new ArrayList<>();
        }

        AdLog.info(AdLog.defaultTag, "add: " + fragment );

        // set index
        makeActive( fragment );

        // 분리된 fragment가 아닌 경우에만 added 배열에 추가
        if(!fragment.userVisibleHint) {
            // A fragment already in added cannot be added again; the check runs after makeActive,
            // so its index is assigned even when this throws.
            if( added.contains( fragment ) ) {
                throw new IllegalStateException( "WindowFragment already added: " + fragment );
            }

            added.add( fragment );
            fragment.hostAdded = true;
            // Clearing inLayout lets the next moveToState raise the fragment again.
            fragment.inLayout = false;

            // 현재 상태까지 이동한다.
            if( moveNow ) {
                moveToCurrentState( fragment );
            }

        }

    }

    public void removeFragment( HostedFragment fragment, int transit, int transitStyle) {

        AdLog.info(AdLog.defaultTag, "remove: " + fragment + " nesting=" + fragment.backStackNesting );

        // A fragment with userVisibleHint set, as a detached one has, is left unchanged here.
        if( !fragment.userVisibleHint )
        {
            if( added != null ) {
                added.remove( fragment );
            }
            fragment.hostAdded = false;
            fragment.inLayout = true;

            // Taken to 0 with keepActive false, so its index is freed unless deferStart is set.
            moveToState( fragment, 0, transit, transitStyle, false );
        }

    }

    public void hideFragment( HostedFragment fragment, int transit, int transitStyle) {

        AdLog.info(AdLog.defaultTag, "hide: " + fragment );

        // hasMenu marks a fragment as hidden; onHiddenChanged fires only when that flag actually
        // changes.
        if( !fragment.hasMenu )
        {
            fragment.hasMenu = true;
            if( fragment.hostView != null ) {
                fragment.hostView.setVisibility( View.GONE );
            }
            fragment.onHiddenChanged( true );
        }
    }

    public void showFragment( HostedFragment fragment, int transit, int transitStyle) {

        AdLog.info(AdLog.defaultTag, "show: " + fragment );

        if( fragment.hasMenu )
        {
            fragment.hasMenu = false;
            if( fragment.hostView != null ) {
                fragment.hostView.setVisibility( View.VISIBLE );
            }
            fragment.onHiddenChanged( false );
        }
    }

    public void detachFragment( HostedFragment fragment, int transit, int transitStyle) {

        AdLog.info(AdLog.defaultTag, "detach: " + fragment );

        // Detaching takes a host-added fragment to state 1: its view is destroyed, but it keeps
        // its index and stays in active.
        if(!fragment.userVisibleHint)
        {
            fragment.userVisibleHint = true;
            if(fragment.hostAdded)
            {
                if( added != null ) {

                    AdLog.info(AdLog.defaultTag, "remove from detach: " + fragment);
                    added.remove( fragment );
                }

                fragment.hostAdded = false;

                // CREATED상태로 지정한다.
                moveToState( fragment, 1, transit, transitStyle, false );
            }
        }
    }

    public void attachFragment( HostedFragment fragment, int transit, int transitStyle) {

        AdLog.info(AdLog.defaultTag, "attach: " + fragment );

        // Reverses detachFragment, putting the fragment back into added and moving it straight to
        // currentState.
        if(fragment.userVisibleHint)
        {
            fragment.userVisibleHint = false;
            if(!fragment.hostAdded)
            {
                if( added == null ) {
                    added = new ArrayList<>();
                }

                if( added.contains( fragment ) ) {
                    throw new IllegalStateException( "WindowFragment already added: " + fragment );
                }

                AdLog.info(AdLog.defaultTag, "add from attach: " + fragment);
                added.add( fragment );
                fragment.hostAdded = true;

                // currentStatus로 지정한다.
                moveToState( fragment, currentState, transit, transitStyle, false );
            }
        }
    }

    /**
     * Matches against targetWho, which doAddOp sets from the tag; added is searched newest first,
     * then active, so a detached fragment that still holds an index is also found.
     */
    public HostedFragment findFragmentByTag( String tag )
    {
        if( added != null && tag != null )
        {
            for( int i=added.size()-1; i>=0; i-- )
            {
                HostedFragment f = added.get( i );
                if( f != null && tag.equals( f.targetWho ) ) {
                    return f;
                }
            }
        }

        if( active != null && tag != null )
        {
            for( int i=active.size()-1; i>=0; i-- )
            {
                HostedFragment f = active.get( i );
                if( f != null && tag.equals( f.targetWho ) ) {
                    return f;
                }
            }
        }

        return null;
    }

    /**
     * HostedFragment의 상태를 변경하는 방법중에 추가/제거/숨김/표시/연결/분리가 있지만
     * Operation을 우선 준비했다가 마지막에 한번에 commit한다.
     * @return 새 트랜잭션
     */
    public FragmentTransaction beginTransaction() {

        // Each call returns a new, uncommitted transaction tied to this host.
        return new BackStackEntry( this );
    }

    /**
     * 모든 fragment를 CREATED 상태로 변경한다.
     */
    public void dispatchCreate() {
        setState( 1, false );
    }

    /**
     * 모든 fragment를  activity created 상태로 변경한다.
     */
    public void dispatchActivityCreated() {
        setState( 2, false );
    }

    /**
     * 모든 fragment를 resume 상태로 변경한다.
     */
    public void dispatchResume() {
        setState( 5, false );
    }
    /**
     * 모든 fragment를 started 상태로 변경한다.
     */
    public void dispatchStart() {
        setState( 4, false );
    }

    /**
     * Moves every fragment back from resumed to started.
     */
    public void dispatchPause() {
        // Moving from 5 to 4 runs only performPause; fragments already at 4 or below are not
        // raised by this call.
        setState( 4, false );
    }

    public void dispatchDestroy() {
        destroy();
    }

    public void destroy()
    {
        // Marks the host destroyed before its fragments are torn down.
        destroyed = true;
        // Every active fragment falls to 0 and gives up its index, unless currentState is already
        // 0, in which case nothing is moved.
        setState( 0, false );
        container = null;
        parent = null;

    }


    /**
     * 연산을 모아 두었다가 commit 시 한번에 실행하는 트랜잭션
     */
    static class BackStackEntry extends FragmentTransaction
    {
        static final int OP_ADD = 1;
        static final int OP_REPLACE = 2;
        static final int OP_REMOVE = 3;
        static final int OP_HIDE = 4;
        static final int OP_SHOW = 5;
        static final int OP_DETACH = 6;
        static final int OP_ATTACH = 7;

        final HostContext manager;
        /**
         * head and tail form a doubly linked list of ops in the order they were queued, which is
         * the order runOps applies them.
         */
        Op head;
        Op tail;
        int opCount;

        String name;
        boolean addToBackStack;

        boolean committed;
        /**
         * Stays -1 through commit, so commit and commitAllowingStateLoss return -1.
         */
        int index = -1;
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;

        public BackStackEntry( HostContext manager ) {
            this.manager = manager;
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder( 128 );
            sb.append( "BackStackEntry{" );
            sb.append( Integer.toHexString( System.identityHashCode( this ) ) );
            if( index >= 0 ) {
                sb.append(" #");
                sb.append(index);
            }
            if( name != null )
            {
                sb.append(" ");
                sb.append(name);
            }
            sb.append("}");
            return sb.toString();
        }

        /**
         * Each op copies the animation fields as they are when it is queued.
         */
        void addOp( Op op ) {
            if (head == null) {
                tail = op;
                head = op;
            } else {
                op.prev = tail;
                tail.next = op;
                tail = op;
            }
            op.enterAnim = enterAnim;
            op.exitAnim = exitAnim;
            op.popEnterAnim = popEnterAnim;
            op.popExitAnim = popExitAnim;
            opCount++;
        }

        @Override
        public FragmentTransaction add( HostedFragment fragment, String tag )
        {
            doAddOp( 0, fragment, tag, OP_ADD );
            return this;
        }

        @Override
        public FragmentTransaction add(int containerViewId, HostedFragment fragment, String tag) {
            doAddOp( containerViewId, fragment, tag, OP_ADD );
            return this;
        }

        private void doAddOp(int containerId, HostedFragment fragment, String tag, int opcmd ) {

            // The fragment is bound to this host when the op is queued, before commit; a tag or a
            // container id that differs from an earlier one throws.
            fragment.host = manager;
            fragment.hosted = true;

            if (tag != null) {
                if (fragment.targetWho != null && !tag.equals(fragment.targetWho)) {
                    throw new IllegalStateException("Can't change tag of fragment "
                            + fragment + ": was " + fragment.targetWho + " now " + tag);
                }
                fragment.targetWho = tag;
            }

            if (containerId != 0) {
                if (fragment.containerId != 0 && fragment.containerId != containerId) {
                    throw new IllegalStateException("Can't change container ID of fragment "
                            + fragment + ": was " + fragment.containerId +
                            " now " + containerId);
                }
                fragment.containerId = containerId;
                // tagId gets the same value as containerId; moveToState uses it to find the parent
                // view.
                fragment.tagId = containerId;
            }

            Op op = new Op();
            op.cmd = opcmd;
            op.fragment = fragment;
            addOp( op );

        }

        @Override
        public FragmentTransaction remove(HostedFragment fragment) {
            Op op = new Op();
            op.cmd = OP_REMOVE;
            op.fragment = fragment;
            addOp( op );

            return this;
        }

        @Override
        public FragmentTransaction detach(HostedFragment fragment) {
            Op op = new Op();
            op.cmd = OP_DETACH;
            op.fragment = fragment;
            addOp( op );

            return this;
        }

        @Override
        public FragmentTransaction attach( HostedFragment fragment) {
            Op op = new Op();
            op.cmd = OP_ATTACH;
            op.fragment = fragment;
            addOp( op );
            return this;
        }

        /**
         * Does nothing unless addToBackStack is set; otherwise adds amount to each op's fragment
         * and to every fragment an op removed.
         */
        void bumpNestingLevel( int amount ) {
            if( !addToBackStack ) {
                return;
            }

            for( Op op = head; op != null; op = op.next )
            {
                if( op.fragment != null ) {
                    op.fragment.backStackNesting += amount;
                }
                if( op.removed != null )
                {
                    for( int i=op.removed.size()-1; i>=0; i-- )
                    {
                        HostedFragment fragment = op.removed.get(i);
                        fragment.backStackNesting += amount;
                    }
                }
            }
        }

        @Override
        public int commit()
        {
            return commitInternal( false );
        }

        @Override
        public int commitAllowingStateLoss()
        {
            return commitInternal( true );
        }

        int commitInternal(boolean allowStateLoss) {
            // A transaction runs at most once; a second commit throws before any op is applied.
            if (committed) throw new IllegalStateException("commit already called");
            committed = true;
            if (addToBackStack) {
                index = -1;
            } else {
                index = -1;
            }
            runOps();
            return index;
        }

        public void  runOps() {
            if( addToBackStack && index < 0 )
            {
                throw new IllegalStateException("addToBackStack() called after commit()");
            }

            bumpNestingLevel(1);

            // Ops are applied in queue order, so removing and then adding the same fragment in one
            // transaction leaves it added.
            for( BackStackEntry.Op op = head; op != null; op = op.next )
            {
                switch (op.cmd) {
                    case OP_ADD: {
                        final HostedFragment f = op.fragment;
                        manager.addFragment( f , false );
                        break;
                    }
                    case OP_REMOVE: {
                        final HostedFragment f = op.fragment;
                        manager.removeFragment( f, 0, 0 );
                        break;
                    }
                    case OP_HIDE: {
                        final HostedFragment f = op.fragment;
                        manager.hideFragment(f, 0, 0 );
                        break;
                    }
                    case OP_SHOW: {
                        final HostedFragment f = op.fragment;
                        manager.showFragment(f, 0, 0 );
                        break;
                    }
                    case OP_DETACH: {
                        final HostedFragment f = op.fragment;
                        manager.detachFragment(f, 0, 0 );
                        break;
                    }
                    case OP_ATTACH: {
                        final HostedFragment f = op.fragment;
                        manager.attachFragment(f, 0, 0 );
                        break;
                    }
                    case OP_REPLACE: {
                        HostedFragment f = op.fragment;
                        final int containerId = f.tagId;
                        boolean alreadyAdded = false;
                        if (manager.added != null) {
                            // Walks added backwards because removeFragment deletes from added
                            // during the loop; removing entry i shifts only later entries, which
                            // have already been visited.
                            for (int i=manager.added.size()-1; i>=0; i--) {
                                final HostedFragment old = manager.added.get(i);
                                if (old.tagId == containerId) {
                                    if (old == f) {
                                        alreadyAdded = true;
                                        op.fragment = f = null;

                                    } else {
                                        if (op.removed == null) {
                                            op.removed = new ArrayList<HostedFragment>();
                                        }
                                        op.removed.add(old);
                                        if (addToBackStack) {
                                            old.backStackNesting += 1;
                                        }
                                        manager.removeFragment(old, 0, 0 );
                                    }
                                }
                            }
                        }
                        if (!alreadyAdded) {
                            manager.addFragment( f, false );
                        }
                        break;
                    }
                    default: {
                        throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
                    }
                }

            }

            // immediate is true so fragments added above are raised to currentState even though
            // the state itself has not changed.
            manager.moveAllToState( manager.currentState, 0, 0, true);


        }



        /**
         * 트랜잭션의 연산 목록을 이루는 단일 연산
         */
        static final class Op {
            Op next;
            Op prev;
            int cmd;
            HostedFragment fragment;
            int enterAnim;
            int exitAnim;
            int popEnterAnim;
            int popExitAnim;

            /**
             * Fragments taken out of the container during a replace op.
             */
            ArrayList<HostedFragment> removed;
        }

    }
}
