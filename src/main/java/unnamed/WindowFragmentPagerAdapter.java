/*
 * Supplies pages to a ViewPager by adding, re-attaching and detaching HostedFragment instances
 * through a HostContext. Between startUpdate and finishUpdate, instantiateItem and destroyItem
 * queue operations in one shared transaction, opened on the first call and committed in
 * finishUpdate. Each fragment is tagged with a name built from the container id and item id, so a
 * page that was detached can be found again and re-attached instead of recreated.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public abstract class WindowFragmentPagerAdapter extends PagerAdapter {

    /**
     * Shared transaction, created lazily and committed and cleared in finishUpdate.
     */
    private final HostContext fragmentManager;
    private FragmentTransaction curTransaction = null;
    private HostedFragment curPrimary = null;

    public WindowFragmentPagerAdapter( HostContext fragmentManager )
    {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem( int position );

    /**
     * Return a unique identifier for the item at the given position.
     *
     * <p>The default implementation returns the given position.
     * Subclasses should override this method if the positions of items can change.</p>
     *
     * @param position Position within this adapter
     * @return Unique identifier for the item at position
     */
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public void startUpdate( ViewGroup container ) {}

    @Override
    public Object instantiateItem( ViewGroup container, int position)
    {
        // The first instantiate or destroy call of an update opens the transaction; later calls
        // reuse it.
        if( curTransaction == null ) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // Do we already have this fragment?
        long itemId = getItemId( position );
        // For container id 5 and item id 2 the name is "android:switcher:5:2".
        String name = makeFragmentName( container.getId(), itemId );
        HostedFragment fragment = fragmentManager.findFragmentByTag( name );
        if( fragment != null )
        {
            AdLog.info( AdLog.defaultTag, "Attaching item #" + itemId + ": f=" + fragment );
            // A fragment found by tag, such as one detached earlier, is attached again and returns
            // to the host's current state at commit.
            curTransaction.attach( fragment );
        }
        else
        {
            fragment = (HostedFragment) getItem( position );
            AdLog.info( AdLog.defaultTag, "Adding item #" + itemId + ": f=" + fragment );
            // A new fragment is added into the pager container under the same name, so later
            // lookups find it.
            curTransaction.add( container.getId(), fragment, makeFragmentName( container.getId(), itemId ) );
        }
        if( curPrimary != fragment )
        {
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if( curTransaction == null ) {
            curTransaction = fragmentManager.beginTransaction();
        }
        AdLog.info(AdLog.defaultTag, "Detaching item #" + getItemId(position) + ": f=" + object
                + " v=" + ((Fragment)object).getView());
        // Detaching keeps the fragment active under its tag, which is what lets instantiateItem
        // attach it again.
        curTransaction.detach((HostedFragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        HostedFragment fragment = (HostedFragment) object;

        if( fragment != curPrimary )
        {
            curPrimary = fragment;

        }

    }

    @Override
    public void finishUpdate( ViewGroup container )
    {
        // All queued page operations are applied together, then the field is cleared so the next
        // update begins a new transaction.
        if( curTransaction != null ) {
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
        }
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment)object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


    /**
     * The name is built only from the container view id and the item id, so it is stable only
     * while getItemId is stable.
     */
    private static String makeFragmentName(int viewId, long id) {
        AdLog.info(AdLog.defaultTag,"makeFragmentName:android:switcher:" + viewId + ":" + id);
        return "android:switcher:" + viewId + ":" + id;
    }
}
