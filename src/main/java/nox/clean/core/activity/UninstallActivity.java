/*
 * A confirm dialog for one package, named by the "name" intent extra. Cancel adds the package to
 * the stored virus ignore set and closes. Uninstall hands the package to the system uninstall
 * screen and closes.
 */
package nox.clean.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Set;

import nox.clean.R;

import unnamed.StringSetStore;

public class UninstallActivity extends Activity implements View.OnClickListener
{
    TextView cancelView;
    TextView uninstallView;

    String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall);

        // The package name is read before the views and listeners are set up, so both clicks see
        // it.
        readIntentExtras();
        bindViews();
        setListeners();
        onInitComplete();
    }

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // packageName stays null when the intent has no "name" extra.
            packageName = intent.getStringExtra("name");
        }
    }

    private void bindViews()
    {
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        uninstallView = (TextView) findViewById(R.id.tv_uninstall);
    }

    private void setListeners()
    {
        cancelView.setOnClickListener(this);
        uninstallView.setOnClickListener(this);
    }

    private void onInitComplete()
    {
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_cancle:
            {
                //点击取消
                Set<String> list = StringSetStore.getStringSet(this, "SP_VIRUS_APP_IGNORE_LIST");
                // The set is read, extended and written back under the same key, so packages
                // ignored earlier are kept.
                list.add(packageName);
                StringSetStore.putStringSet(this, "SP_VIRUS_APP_IGNORE_LIST", list);

                finish();
                break;
            }
            case R.id.tv_uninstall:
            {
                //点击确定
                if (packageName != null)
                {
                    // ACTION_DELETE with a package: URI asks the system to uninstall that package.
                    // When no name was passed, the click does nothing and the dialog stays open.
                    Uri packageUri = Uri.parse("package:" + packageName);
                    Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
                    startActivity(intent);
                    finish();
                }
                break;
            }
        }
    }
}
