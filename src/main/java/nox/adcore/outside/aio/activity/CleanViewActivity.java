package nox.adcore.outside.aio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.aio.activity.BaseActivity;

import java.util.List;

import nox.adcore.ad.internal.ad.bean.Flow;
import nox.clean.R;
import unnamed.AdLoadListener;
import unnamed.AdLoader2;
import unnamed.AdManager3;
import unnamed.AdMonitor;
import unnamed.AppItem;
import unnamed.CleanConfig;
import unnamed.CleanConfigInfo;
import unnamed.CleanerManager;
import unnamed.ConfigFormatter;
import unnamed.FileSizeFormatter;
import unnamed.InterstitialAd2;
import unnamed.MemoryUtil;
import unnamed.NamedValue;
import unnamed.NativeAd3;
import unnamed.ProcessListener;
import unnamed.ProcessManager;

/**
 * The auto-cleaner pop-up CleanerManager opens: it shows the memory in use, frees memory by
 * stopping background processes, shows what was freed, and shows the clean slot's ad (the one
 * CleanerManager preloaded, else one from the engine's pool).
 */
public class CleanViewActivity extends BaseActivity {

    public interface CreatedCallback {
        void onCreated(Activity activity);
    }

    static CreatedCallback createdCallback;

    public static void start(Context context, boolean isActiveClean, String slotId, CleanConfig config,
            CleanConfigInfo configInfo, CreatedCallback callback) {
        createdCallback = callback;
        context.startActivity(new Intent(context, CleanViewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("active_clean", isActiveClean)
                .putExtra("slot_id", slotId)
                .putExtra("config", ConfigFormatter.toBytes(config))
                .putExtra("config_info", ConfigFormatter.toBytes(configInfo)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (createdCallback != null) {
            createdCallback.onCreated(this);
        }
        setContentView(R.layout.chargersdk_activity_clean);
        findViewById(R.id.chargersdk_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        long total = MemoryUtil.getTotalMemory(this);
        int usedPercent = MemoryUtil.getUsagePercent(total - MemoryUtil.getAvailableMemory(this), total);
        ((TextView) findViewById(R.id.chargersdk_clean_memory)).setText(getString(R.string.chargersdk_clean_memory, usedPercent));
        clean();
        showAd(getIntent().getStringExtra("slot_id"), (ViewGroup) findViewById(R.id.chargersdk_layout_ad));
    }

    private void clean() {
        final TextView result = (TextView) findViewById(R.id.chargersdk_clean_result);
        ProcessManager.getInstance(this).releaseMemory(new ProcessListener() {
            @Override
            public void onMemoryFreed(long released) {
                result.setText(getString(R.string.chargersdk_clean_freed, FileSizeFormatter.formatSize(Math.max(released, 0L))));
            }

            @Override
            public void onAppReleased() {
            }

            @Override
            public void onAppsLoaded(List<AppItem> apps) {
            }

            @Override
            public void onScanFinished() {
            }

            @Override
            public void onScanStarted() {
            }
        });
        CleanerManager.setLastCleanTime(this, System.currentTimeMillis());
    }

    private void showAd(final String slotId, ViewGroup adLayout) {
        NativeAd3 ad = CleanerManager.getInstance(this).takeCachedAd(slotId);
        if (ad != null) {
            if (ad.getView() != null) {
                if (ad.getView().getParent() != null) {
                    ((ViewGroup) ad.getView().getParent()).removeView(ad.getView());
                }
                adLayout.addView(ad.getView());
            }
            notifyAdLoaded(this, slotId, ad, adLayout);
            return;
        }
        AdManager3.getInstance().loadAd(this, new AdLoader2.Builder(this, slotId).setContainer(adLayout).build(), new AdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 ad) {
                notifyAdLoaded(CleanViewActivity.this, slotId, ad, null);
            }

            @Override
            public void onAdError(NamedValue error) {
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 ad) {
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }
        });
    }
}
