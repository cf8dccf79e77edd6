package nox.clean.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

import nox.clean.R;
import nox.clean.view.activity.core.MainCoreActivity;

/**
 * splash界面
 */
public class SplashActivity extends Activity {

    private final int flag = 0;
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            MainCoreActivity.startMainActivity(SplashActivity.this);
            SplashActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.sendEmptyMessageDelayed(flag, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler.hasMessages(flag)) {
            handler.removeMessages(flag);
        }
    }
}
