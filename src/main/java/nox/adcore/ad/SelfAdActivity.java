/*
 * Displays an in-house ad described by a SelfFlow read from the intent extra extra_selfadactivity.
 * onCreate reads the flow, finds the views, binds text and Glide images, then attaches click
 * listeners; the order matters because each step uses fields set by the steps before it. A click
 * on the call-to-action, cover or icon opens the ad's link, and the Play Store link is chosen when
 * that app is installed. Each creation also updates today's show time and show count in
 * ConfigCache.
 */
package nox.adcore.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nox.adcore.ad.internal.ad.bean.SelfFlow;
import nox.clean.R;

import unnamed.ConfigCache;
import unnamed.AdPrefsUtils;
import com.bumptech.glide.Glide;

public class SelfAdActivity extends Activity implements View.OnClickListener {

    private Context context;
    private TextView titleText;
    private ImageView iconImage;
    private TextView subtitleText;
    private ImageView coverImage;
    private ImageView nativeIconImage;
    private TextView callToActionText;
    /**
     * Null if the extra was absent; bindData and openLink dereference it, so the extra is
     * required.
     */
    SelfFlow flow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.self_ad_activity);

        readFlowFromIntent();
        findViews();
        bindData();
        setClickListeners();


        // Each creation records the show time and increments a show counter, both under keys
        // carrying AdPrefsUtils.getTodayKey(). Example: a stored count of 2 becomes 3. Rotation or
        // recreation counts as another show.
        lastShowTime = System.currentTimeMillis();
        ConfigCache.putLong(context, "admob_ad_show_last_time" + AdPrefsUtils.getTodayKey(), lastShowTime);
        // The count is read back from ConfigCache rather than kept in memory, so it carries across
        // activity instances on the same day.
        showCount = getShowTimes(context);
        showCount++;
        ConfigCache.putInt(context, "admob_ad_show_times" + AdPrefsUtils.getTodayKey(), showCount);
    }

    /**
     * Only written in onCreate, where each takes the value just saved to ConfigCache.
     */
    private int showCount;
    private long lastShowTime;

    public void findViews() {
        iconImage = (ImageView) findViewById(R.id.ad_icon_image);
        titleText = (TextView) findViewById(R.id.ad_title_text);
        subtitleText = (TextView) findViewById(R.id.ad_subtitle_Text);
        callToActionText = (TextView) findViewById(R.id.calltoaction_text);
        coverImage = (ImageView) findViewById(R.id.ad_cover_image_mopub);
        nativeIconImage = (ImageView) findViewById(R.id.icon_image_native_mopub);
    }

    /**
     * A view is skipped if its id is missing from the layout, but flow itself must be non-null.
     */
    public void bindData() {
        //设置描述和标题
        if (titleText != null) {
            titleText.setText(flow.title);
        }
        if (subtitleText != null) {
            subtitleText.setText(flow.description);
        }
        if (callToActionText != null) {
            callToActionText.setText(flow.calltoaction_description);
        }
        if (coverImage != null) {
            // Glide loads the URL asynchronously and shows ad_cover_back_new until the image
            // arrives.
            Glide.with(context)
                    .load(flow.background_url)
                    .placeholder(R.drawable.ad_cover_back_new)
                    .into(coverImage);
        }
        if (nativeIconImage != null) {
            Glide.with(context)
                    .load(flow.icon_url)
                    .placeholder(R.drawable.ad_cover_back_new)
                    .into(nativeIconImage);
        }
    }

    /**
     * Unlike bindData, these calls have no null checks, so all three views must exist in
     * self_ad_activity.
     */
    private void setClickListeners() {
        callToActionText.setOnClickListener(this);
        nativeIconImage.setOnClickListener(this);
        coverImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        openLink(flow);
    }

    /**
     * Example: with the Play Store present and gp_link_url empty, link_url is opened. Without the
     * Play Store, gp_link_url is ignored and only link_url is tried. When the chosen URLs are
     * empty, nothing opens.
     */
    private void openLink(SelfFlow flow) {
        PackageInfo gpPackageInfo = null;
        try {
            //Google play bundle_id com.android.vending
            gpPackageInfo = context.getPackageManager().getPackageInfo(
                    "com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing Play Store leaves gpPackageInfo null, which selects the web-link branch.
            e.printStackTrace();
        }
        try {
            if (gpPackageInfo == null) {
                if (!TextUtils.isEmpty(flow.link_url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(flow.link_url));

                    startActivity(intent);
                }
            } else {
                if (!TextUtils.isEmpty(flow.gp_link_url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(flow.gp_link_url));

                    startActivity(intent);
                } else if (!TextUtils.isEmpty(flow.link_url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(flow.link_url));

                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Failures such as no app handling the URI are caught here and only printed, so the
            // click then does nothing visible.
            e.printStackTrace();
        }
    }

    public int getShowTimes(Context context) {
        // Returns 0 when nothing has been stored under today's key yet.
        return ConfigCache.getInt(context, "admob_ad_show_times" + AdPrefsUtils.getTodayKey(), 0);
    }

    /**
     * 从Inteent中解析数据
     */
    private void readFlowFromIntent() {
        Intent intent = getIntent();
        flow = (SelfFlow) intent.getSerializableExtra("extra_selfadactivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
