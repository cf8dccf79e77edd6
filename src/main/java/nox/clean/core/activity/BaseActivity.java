package nox.clean.core.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import nox.clean.MyApp;
import unnamed.AnalyticsReporter;

public class BaseActivity extends AppCompatActivity {

    /**
     * 页面名，打点时作为page参数
     */
    protected String pageName = getClass().getSimpleName();
    /**
     * 标记进入后台
     */
    protected boolean isStopped;

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsReporter.getInstance().reportPageBegin(this, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsReporter.getInstance().reportPageEnd(this, pageName);
    }

    public MyApp getMyApp() {
        return (MyApp) getApplication();
    }

    /**
     * 把toolbar设为ActionBar，图标、标题和点击由调用方设置
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
