/*
 * Collects feedback text and a contact address, checks both, and closes on success. The button
 * layout is the only click target. On a click, doFeedback shows a toast explaining the first
 * failed check, or a success toast before finishing. Back, from the toolbar or the back key,
 * closes the screen, and the toolbar path starts the main screen first when this is the app's only
 * activity.
 */
package nox.clean.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.view.activity.core.MainCoreActivity;

/**
 * 反馈界面
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText mainEdit, nextEdit;
    private Toolbar toolbar;
    private RelativeLayout buttonLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
        initToolbar();
        bindClick();
    }

    private void initViews() {
        mainEdit = (EditText) findViewById(R.id.feedback_main_edit);
        nextEdit = (EditText) findViewById(R.id.feedback_next_edit);

        buttonLayout = (RelativeLayout) findViewById(R.id.feedback_button_layout);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);

        toolbar.setTitle(R.string.menu_text_feedback);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of one means no screen lies beneath, so the main screen is launched
                // before finishing.
                if (getMyApp().getActivityCount() > 1) {
                    FeedbackActivity.this.finish();
                } else {
                    MainCoreActivity.startMainActivity(FeedbackActivity.this);
                    FeedbackActivity.this.finish();
                }
            }
        });
    }

    private void bindClick() {
        buttonLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_button_layout) {
            doFeedback();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void doFeedback() {
        // Checks run in order: an empty main text fails first, whatever the second field holds.
        // Next, the second field must be non-empty and contain "@", so "a@" passes and "abc" gets
        // the not-email toast.
        if (!TextUtils.isEmpty(mainEdit.getText())) {
            String account = nextEdit.getText().toString();
            if (!TextUtils.isEmpty(account) && account.contains("@")) {
                // Success shows a toast and finishes; an invalid entry keeps the screen open so
                // the user can correct it.
                Toast.makeText(this, R.string.lbl_feedback_success, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, R.string.lbl_feedback_not_email, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.lbl_feedback_no_empty, Toast.LENGTH_SHORT).show();
        }
    }
}
