/*
 * A dialog asking the user to grant notification-listener access, together with the schedule that
 * decides when to show it. shouldShowDialog can return true only when access is off and
 * NotificationToolHelper.shouldShowGuide agrees. On the first call in that state it returns true;
 * on later calls it waits a number of days taken from a comma-separated list, which comes from
 * remote config and defaults to "1,3,7". Each true result stores the new show count and the
 * current time through PrefsHelper, so asking the question also counts as a showing. Tapping OK
 * opens listener settings if access is still off, and tapping Cancel just cancels.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nox.clean.R;
import nox.clean.model.ConfigModle.data.PojoConfig;

public class NotificationGuideDialog extends AlertDialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private RelativeLayout okButton;
    private RelativeLayout cancelButton;
    private Context context;


    public NotificationGuideDialog(Context context) {
        super(context);
        this.context=context;
    }


    public static boolean shouldShowDialog(Context context) {
        boolean showDialog = false;
        boolean ok = NotificationToolHelper.getInstance().isListenerEnabled(context);
        boolean guide = NotificationToolHelper.getInstance().shouldShowGuide(context);
        if (!ok && guide) {
            String configStr = "1,3,7";

            PojoConfig config = RemoteConfigManager.getInstance(context).getConfig();
            if (config != null && config.notify != null && !TextUtils.isEmpty(config.notify.notification_dialog_interval)) {
                configStr = config.notify.notification_dialog_interval;
            }

            String[] intervals = configStr.split(",");
            int showCount = getShowCount(context);
            // On the first showing, the count goes from 0 to 1, the time is stamped and the method
            // returns true with no waiting.
            if (showCount == 0) {
                //第一次展示
                setShowCount(context, showCount + 1);
                setShowTime(context);
                showDialog = true;
            } else {
                // The show count selects the wait: with "1,3,7", count 1 waits 1 day, count 2
                // waits 3 days, count 3 waits 7 days, and count 4 or more reuses the last value,
                // so it repeats every 7 days.
                int index = showCount - 1;
                long interval = 0L;

                //超出配置次数后按最后一个间隔周期性展示
                if (index >= intervals.length) {
                    // Each entry must parse as a plain integer. An entry such as " 3" with a space
                    // makes parseInt throw NumberFormatException out of shouldShowDialog.
                    interval = Integer.parseInt(intervals[intervals.length - 1]);
                } else {
                    interval = Integer.parseInt(intervals[index]);
                }

                long lastTime = getShowTime(context);
                long currentTime = System.currentTimeMillis();
                // Days become milliseconds through interval × 86,400,000, computed in long because
                // interval is long. The elapsed time must strictly exceed that value.
                if ((currentTime - lastTime) > interval * 24 * 60 * 60 * 1000) {
                    //满足条件
                    setShowCount(context, showCount + 1);
                    setShowTime(context);
                    showDialog = true;
                }
            }
        }

        return showDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_open);
        titleView=(TextView)findViewById(R.id.tvTitle);
        contentView=(TextView)findViewById(R.id.tvContent);
        okButton=(RelativeLayout) findViewById(R.id.btnOK);
        cancelButton=(RelativeLayout) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);


        // The format fills the string resource's placeholders with "NotificationTool" and the app
        // name, in whatever order the resource uses them.
        String content = String.format(context.getResources().getString(R.string.notification_dialog_content), "NotificationTool", context.getResources().getString(R.string.app_name));
        contentView.setText(content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press, not only Back, dismisses the dialog before normal key handling runs.
        dismiss();
        return super.onKeyDown(keyCode, event);
    }


    public static int getShowCount(Context context) {
        // The count defaults to 0 when it has never been stored, which is what makes the first
        // call to shouldShowDialog return true.
        return PrefsHelper.get(context, "permission_dialog_show_count", 0);
    }

    public static void setShowCount(Context context,int count) {
         PrefsHelper.put(context, "permission_dialog_show_count", count);
    }


    public static long getShowTime(Context context) {
        return PrefsHelper.get(context, "permission_dialog_show_time", 0L);
    }

    public static void setShowTime(Context context) {
         PrefsHelper.put(context, "permission_dialog_show_time", System.currentTimeMillis());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCancel:
                cancel();
                break;
            case R.id.btnOK:
                // Access is checked again at tap time, so settings open only if it is still off.
                // Because openListenerSettings is reached only in that state, it always takes its
                // settings path here.
                boolean ok = NotificationToolHelper.getInstance().isListenerEnabled(context);
                if (!ok) {
                    NotificationToolHelper.getInstance().openListenerSettings(context);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
