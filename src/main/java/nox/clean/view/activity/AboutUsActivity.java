/*
 * Shows the app's version name and two rows that open the privacy policy and terms of service in
 * whichever app handles a web link. onCreate inflates the layout, then looks up the views,
 * configures the toolbar and fills in the content, in that order, because the later steps use the
 * views found first.
 */
package nox.clean.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.MemoryUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView           versionText;
    private RelativeLayout     privacyPolicyLayout;
    private RelativeLayout     termsOfServiceLayout;
    private Toolbar            toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initViews();
        setupToolbar();
        setupContent();
    }

    private void initViews() {
        versionText = findViewById(R.id.tv_version_name);
        privacyPolicyLayout = findViewById(R.id.rl_privacy_policy);
        termsOfServiceLayout = findViewById(R.id.rl_terms_of_service);

    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(R.string.setting_about);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation depends on the app-wide activity count. With another screen
                // underneath, finishing is enough. When this is the only one, the main screen is
                // started first, so closing this one does not leave the app with nothing open.
                if (getMyApp().getActivityCount() > 1) AboutUsActivity.this.finish();
                else {
                    MainCoreActivity.startMainActivity(AboutUsActivity.this);
                    AboutUsActivity.this.finish();
                }
            }
        });
    }

    private void setupContent() {
        versionText.setText(MemoryUtil.getVersionName(this));
        privacyPolicyLayout.setOnClickListener(this);
        termsOfServiceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_privacy_policy:
                // The URL comes from a string resource and is passed to the system as an
                // ACTION_VIEW intent, so the chosen viewer, not this screen, loads the page.
                Uri uri =Uri.parse(getApplicationContext().getResources().getString(R.string.privacy_url));
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
            case R.id.rl_terms_of_service:
                uri =Uri.parse(getApplicationContext().getResources().getString(R.string.service_url));
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
        }
    }
}
