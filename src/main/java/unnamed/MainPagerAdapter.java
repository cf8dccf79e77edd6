package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import nox.allfileremover.fragments.ScanningfilesFragment;

/**
 * Two fixed pages: 0 is the main fragment, 1 is the scan fragment. Both are created once, and the
 * fields are updated to the fragments actually shown, including ones restored by the fragment manager.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private MainFragment mainFragment;
    private ScanningfilesFragment scanFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        mainFragment = new MainFragment();
        scanFragment = new ScanningfilesFragment();
    }

    public MainFragment getMainFragment() {
        return mainFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            mainFragment = (MainFragment) fragment;
        } else if (position == 1) {
            scanFragment = (ScanningfilesFragment) fragment;
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return mainFragment;
            case 1:
                return scanFragment;
        }
        // Any other position yields null.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
