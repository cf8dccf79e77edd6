package unnamed;

/**
 * A batch of fragment operations on a HostContext. Each method returns the same instance so calls
 * can be chained. In BackStackEntry, lifecycle changes happen only at commit, in the order the
 * operations were added, and a second commit throws IllegalStateException.
 */
public abstract class FragmentTransaction
{
    /**
     * Add a fragment to the set of HostedFragment pieces of the activity.
     *
     * <p>This method is the equivalent of calling
     * {@link #add(int, HostedFragment, String)} with a zero containerViewId.
     *
     * @param fragment The fragment to be added.
     * @param tag Optional tag name for the fragment, to later retrieve the
     * fragment with {@link HostContext#findFragmentByTag(String)}.
     * @return Returns the same FragmentTransaction instance.
     */
    public abstract FragmentTransaction add( HostedFragment fragment, String tag );

    /**
     * Add a fragment to the set of HostedFragment belonging to this activity, displaying
     * it in a specific container in the activity's view hierarchy.  See
     * {@link #add(HostedFragment, String)}.
     *
     * @param containerViewId Identifier of the container the fragment is to be placed in.
     * @param fragment The fragment to be added.
     * @param tag Optional tag name for the fragment, to later retrieve the
     * fragment with {@link HostContext#findFragmentByTag(String)}.
     * @return Returns the same FragmentTransaction instance.
     */
    public abstract FragmentTransaction add( int containerViewId, final HostedFragment fragment, String tag );

    /**
     * Detach the given fragment from the UI.  The fragment is moved back to the CREATED
     * state and its view hierarchy is destroyed, but it stays managed by the host.
     *
     * @param fragment The fragment to be detached.
     * @return Returns the same FragmentTransaction instance.
     */
    public abstract FragmentTransaction detach(HostedFragment fragment);

    /**
     * Remove the given fragment; it is moved back to its initial state.
     *
     * @param fragment The fragment to be removed.
     * @return Returns the same FragmentTransaction instance.
     */
    public abstract FragmentTransaction  remove(HostedFragment fragment);

    /**
     * Re-attach a fragment after it had previously been detached from the UI with
     * {@link #detach(HostedFragment)}.  It is moved to the host's current state.
     *
     * @param fragment The fragment to be attached.
     * @return Returns the same FragmentTransaction instance.
     */
    public abstract FragmentTransaction  attach(HostedFragment fragment);

    /**
     * Commits this transaction; its operations are run immediately.
     * A transaction can only be committed once.
     *
     * @return Returns the index of this transaction's back stack entry, or a negative
     * number if it had not been pushed on to the back stack.
     */
    public abstract int commit();

    /**
     * Like {@link #commit()} but marks the commit as allowed to lose state.
     */
    public abstract int commitAllowingStateLoss();
}
