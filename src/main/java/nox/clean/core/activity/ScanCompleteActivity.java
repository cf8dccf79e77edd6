/*
 * Hosts the scan flow's fragments. setupViews adds the start fragment under tag "scan_main". Back
 * removes the start, result and animation fragments before leaving, and returns to the main screen
 * when this is the app's only activity.
 */
package nox.clean.core.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import nox.clean.R;
import nox.clean.view.activity.core.MainCoreActivity;
import nox.clean.view.activity.core.ScanResultCoreActivity;

import unnamed.ScanStartFragment;

public class ScanCompleteActivity extends ScanResultCoreActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
    }

    @Override
    public void onBackPressed() {
        // The parent's back handling runs first. The fragments are then removed in one
        // transaction, and any tag that no fragment carries is skipped.
        super.onBackPressed();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment start = fm.findFragmentByTag("scan_main");
        Fragment result = fm.findFragmentByTag("scan_result");
        Fragment anim = fm.findFragmentByTag("scan_anim");
        if (start != null) {
            transaction.remove(start);
        }

        if (result != null) {
            transaction.remove(result);
        }

        if (anim != null) {
            transaction.remove(anim);
        }
        transaction.commit();

        // A count above one means another screen of the app remains, so finishing is enough;
        // otherwise the main screen is started first.
        if (getMyApp().getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(this);
            finish();
        }
    }


    @Override
    public void setupViews() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment main = new ScanStartFragment();
        Bundle data = new Bundle();
        // The start fragment receives the inherited background flag in its arguments under
        // "background".
        data.putBoolean("background", background);
        main.setArguments(data);
        transaction.add(R.id.frame, main, "scan_main");
        transaction.commit();
    }

}
