package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The empty, see-through page beside a charger SDK screen's page: swiping to it closes the screen.
 */
public class LockerBlankFragment extends HostedFragment {

    public static LockerBlankFragment newInstance(Bundle args) {
        LockerBlankFragment fragment = new LockerBlankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return new View(inflater.getContext());
    }
}
