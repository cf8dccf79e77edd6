/*
 * Supplies four tabs (documents, audio, video and images), each a new DuplicateItemsFragment told
 * its category through its arguments. A position's tab title and its argument are the same
 * localized string. These are also the strings the duplicate list adapter compares its category
 * against.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import nox.clean.R;

public class FilePagerAdapter extends FragmentPagerAdapter {

    private Context context;


    public FilePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        Bundle bundle;
        String categoryString;
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // a fresh fragment per call is expected.
        DuplicateItemsFragment duplicateItemsFragment = new DuplicateItemsFragment();
        bundle = new Bundle();
        categoryString = null;
        switch (position) {
            case 0:
                categoryString = context.getString(R.string.documents);
                break;
            case 1:
                categoryString = context.getString(R.string.audios);
                break;
            case 2:
                categoryString = context.getString(R.string.videos);
                break;
            case 3:
                categoryString = context.getString(R.string.images);
                break;
        }
        // Positions outside 0 to 3 give null.
        if (categoryString == null)
            return null;

        // The bundle key is the category resource string, not a constant, so the reader must look
        // it up through the same resource.
        bundle.putString(context.getString(R.string.category), categoryString);
        duplicateItemsFragment.setArguments(bundle);
        return duplicateItemsFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The base result is discarded; PagerAdapter returns null here.
        super.getPageTitle(position);
        switch (position) {
            case 0:
                return context.getString(R.string.documents);
            case 1:
                return context.getString(R.string.audios);
            case 2:
                return context.getString(R.string.videos);
            case 3:
                return context.getString(R.string.images);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem(int) and getPageTitle.
        return 4;
    }
}
