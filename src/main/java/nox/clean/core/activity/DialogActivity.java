package nox.clean.core.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nox.clean.R;

import unnamed.JunkCleaner;

/**
 * Confirmation dialog of a scan-result row. OK does the row's cleaning by its request code (3
 * browser history, 4 clipboard, 5 background apps) and answers 11; Cancel answers nothing.
 */
public class DialogActivity extends BaseActivity implements View.OnClickListener {
    private int requestCode;

    public static void start(Activity activity, int requestCode, int imageRes, String title, String message, String cancel, String ok) {
        activity.startActivityForResult(createIntent(activity, requestCode, imageRes, title, message, cancel, ok), requestCode);
    }

    public static void showFromFragment(Fragment fragment, Activity activity, int requestCode, int imageRes, String title, String message, String cancel, String ok) {
        fragment.startActivityForResult(createIntent(activity, requestCode, imageRes, title, message, cancel, ok), requestCode);
    }

    private static Intent createIntent(Activity activity, int requestCode, int imageRes, String title, String message, String cancel, String ok) {
        Intent intent = new Intent(activity, DialogActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("image", imageRes);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("cancel", cancel);
        intent.putExtra("ok", ok);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("requestCode", 0);
        ((ImageView) findViewById(R.id.icon)).setImageResource(intent.getIntExtra("image", 0));
        ((TextView) findViewById(R.id.tv_name)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.dialog_message)).setText(intent.getStringExtra("message"));
        TextView cancel = findViewById(R.id.dialog_cancel);
        cancel.setText(intent.getStringExtra("cancel"));
        cancel.setOnClickListener(this);
        TextView ok = findViewById(R.id.dialog_ok);
        ok.setText(intent.getStringExtra("ok"));
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_ok) {
            if (requestCode == 3) {
                JunkCleaner.cleanCaches(this);
            } else if (requestCode == 4) {
                JunkCleaner.cleanLogs(this);
            } else if (requestCode == 5) {
                JunkCleaner.killBackgroundApps(this);
            }
            setResult(11);
        }
        finish();
    }
}
