package nox.clean.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import nox.clean.R;
import nox.clean.model.manager.bean.AppInfo;

import unnamed.AppPackageHelper;
import unnamed.DangerConfig;
import unnamed.PackageUtils;

/**
 * One flagged app: its icon, name and the dangerous permissions it asks for, each with what it
 * risks. Uninstall asks the system to remove it; once it is gone the result is 100.
 */
public class VirusItemActivity extends BaseActivity implements View.OnClickListener {
    private String packageName;

    public static void launchForResult(Activity activity, String packageName, int requestCode) {
        Intent intent = new Intent(activity, VirusItemActivity.class);
        intent.putExtra("package", packageName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_item);
        packageName = getIntent().getStringExtra("package");
        AppInfo app = AppPackageHelper.getAppInfo(this, packageName, true);
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(app.getAppName());
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageView) findViewById(R.id.icon)).setImageDrawable(app.getAppIcon());
        ((TextView) findViewById(R.id.tv_name)).setText(app.getAppName());
        StringBuilder text = new StringBuilder();
        List<String> permissions = app.getPermissionList();
        if (permissions != null) {
            for (String permission : permissions) {
                text.append(permission).append('\n').append(DangerConfig.getPermissionDescriptions().get(permission)).append("\n\n");
            }
        }
        ((TextView) findViewById(R.id.virus_item_permissions)).setText(text.toString().trim());
        findViewById(R.id.virus_item_uninstall).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppPackageHelper.uninstallApp(this, packageName, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!PackageUtils.isPackageInstalled(this, packageName)) {
            setResult(100);
            finish();
        }
    }
}
