/*
 * An upgrade prompt filled from an UpgradeDTO passed as a serializable extra. Confirm opens
 * gp_link when it is set. It falls back to an in-app download through DownloadService when the
 * link is empty or cannot be opened. The download swaps the buttons for a progress bar fed by
 * broadcasts to MyReceiver, which closes the screen once the reported progress reaches the total.
 * When cancel_update is false, the cancel button is hidden and back is ignored, so the prompt
 * cannot be dismissed.
 */
package nox.clean.core.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import nox.clean.R;
import nox.clean.core.service.DownloadService;
import nox.clean.model.ConfigModle.data.UpgradeDTO;

public class UpgradeActivity extends Activity implements View.OnClickListener {

    private UpgradeDTO upgradeInfo;

    TextView confirmView;
    TextView cancelView;

    MyReceiver progressReceiver;
    TextView titleView;
    TextView versionView;

    private LinearLayout updateLayout;
    private LinearLayout progressLayout;
    private ProgressBar progressBar;
    private TextView updateText;

    public static void start(Context ctx, UpgradeDTO upgradeInfo) {
        Intent intent = new Intent(ctx, UpgradeActivity.class);
        intent.putExtra("extra_upgrade", upgradeInfo);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);

        // The extra must be read before fillContent, which dereferences upgradeInfo.
        readUpgradeExtra();
        bindViews();
        setListeners();

        fillContent();
    }

    private void bindViews() {
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        confirmView = (TextView) findViewById(R.id.tv_uninstall);
        versionView = (TextView) findViewById(R.id.tv_version_name);
        titleView = (TextView) findViewById(R.id.title);

        updateLayout = (LinearLayout) findViewById(R.id.ll_update);
        progressBar = (ProgressBar) findViewById(R.id.pb_update);
        progressLayout = (LinearLayout) findViewById(R.id.ll_pb);
        updateText = (TextView) findViewById(R.id.tv_update);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only after a download has started, so it is unregistered only in
        // that case.
        if (progressReceiver != null) {
            unregisterReceiver(progressReceiver);
        }
    }

    private void setListeners() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    private void fillContent() {
        //标题
        String title = upgradeInfo.activity_title;
        titleView.setText(title);

        //显示版本号
        String versionName = upgradeInfo.activity_message;
        // "###" in the message is replaced by the version name. For example, "Update to ###" with
        // version_name "2.1" becomes "Update to 2.1".
        versionView.setText(versionName.replace("###", upgradeInfo.version_name));

        if (!upgradeInfo.cancel_update) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            cancelView.setVisibility(View.INVISIBLE);
        }
    }

    //读取数据
    private void readUpgradeExtra() {
        Intent intent = getIntent();
        upgradeInfo = (UpgradeDTO) intent.getSerializableExtra("extra_upgrade");
    }

    //打开应用商店
    private void openStoreLink(String url) {
        // If no activity can open the link, the exception is caught and the download path is tried
        // instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            startDownload();
        }
    }

    private void startDownload() {
        // With an empty download_url nothing happens and the buttons stay in place.
        if (!TextUtils.isEmpty(upgradeInfo.download_url)) {
            Intent intent = new Intent(UpgradeActivity.this, DownloadService.class);
            intent.putExtra("url", upgradeInfo.download_url);

            updateLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            // The receiver is registered before the service starts, so the first progress
            // broadcasts are not missed.
            registerProgressReceiver();
            startService(intent);
        }
    }

    private void registerProgressReceiver() {
        progressReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.activity.gocle.progress");
        registerReceiver(progressReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_uninstall:
                if (!TextUtils.isEmpty(upgradeInfo.gp_link)) {
                    openStoreLink(upgradeInfo.gp_link);
                } else {
                    startDownload();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while cancelling is not allowed.
        if (!upgradeInfo.cancel_update) return;
        super.onBackPressed();
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            long all = bundle.getLong("all");
            long progress = bundle.getLong("progress");

            // all == 0 is skipped to avoid dividing by zero. The long product keeps large sizes
            // from overflowing: progress 1500 of all 4000 gives 150000 / 4000 = 37 percent after
            // integer division.
            if (all != 0) {
                int p = (int) ((progress * 100) / all);
                progressBar.setProgress(p);
                updateText.setText(p + "%");
            }
            // The screen closes once progress reaches or passes the total.
            if (all != 0 && all <= progress) {
                finish();
            }
        }
    }
}
