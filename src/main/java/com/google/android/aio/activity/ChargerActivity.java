package com.google.android.aio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import mobi.android.adlibrary.R;
import nox.adcore.outside.aio.charge.Charger;
import unnamed.ActivityHelper;
import unnamed.AppConfig;
import unnamed.ArgsReader;
import unnamed.BitmapLoader;
import unnamed.ChargerLockerFragment;
import unnamed.ChargerStarter;
import unnamed.LockerBlankFragment;
import unnamed.LockerConfig;

/**
 * The charging screen ChargerStarter opens: the configured background under a pager whose page 1
 * is the charging page; swiping to the blank page 0 closes it. Each opening counts as a show for
 * the daily limit and the interval.
 */
public class ChargerActivity extends BaseActivity {
    static WeakReference<ChargerActivity> instanceRef;

    public static ChargerActivity getInstance() {
        return instanceRef != null ? instanceRef.get() : null;
    }

    public static ChargerActivity getRunningInstance() {
        return getInstance();
    }

    public static void startChargerOnScreenOff(Context context, String chance, String slotId,
            LockerConfig config, AppConfig configInfo, boolean showAd) {
        context.startActivity(createIntent(ChargerActivity.class, context, chance, slotId, config, configInfo)
                .putExtra("show_ad", showAd));
    }

    public static void relaunchCharger(Context context, String chance, String slotId,
            LockerConfig config, AppConfig configInfo) {
        relaunchScreenOff(ChargerActivity.class, getInstance(), context, chance, slotId, config, configInfo, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceRef = new WeakReference<ChargerActivity>(this);
        ActivityHelper.setupActivity(this);
        setContentView(R.layout.chargersdk_activity_charger);

        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        File file = Charger.getResourceFile(this, ArgsReader.ChargerRules.getImageUrl(ArgsReader.getConfigInfo(args)));
        Bitmap bitmap = BitmapLoader.load(file != null ? file.getAbsolutePath() : null);
        if (bitmap != null) {
            ((ImageView) findViewById(R.id.chargersdk_background)).setImageBitmap(bitmap);
        }

        final List<Fragment> fragments = Arrays.<Fragment>asList(
                LockerBlankFragment.newInstance(args),
                ChargerLockerFragment.newInstance(args));
        ViewPager pager = (ViewPager) findViewById(R.id.chargersdk_container);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        pager.setCurrentItem(1);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    finishActivity();
                }
            }
        });
        ChargerStarter.recordShow(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onScreenOn() {
        ActivityHelper.setupActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getInstance() == this) {
            instanceRef = null;
        }
    }
}
