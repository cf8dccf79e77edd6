/*
 * Opens the web page named by the web_url extra in an AppWebView, under a top bar sized to the
 * status bar height. Links whose URL contains cpu.baidu.com open in a new instance of this same
 * activity, so each such page stacks as its own screen, while other links load in place.
 */
package cn.valmedex.demo.myadlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import mobi.android.adlibrary.R;

public class WebAdActivity extends AppCompatActivity {
    private AppWebView webView;
    private RelativeLayout topLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_ad);
        webView = findViewById(R.id.ad_web);
        topLayout = findViewById(R.id.ad_top);
        String webUrl = getIntent().getStringExtra("web_url");
        // The top bar's height is replaced by the status bar height; this relies on the layout
        // already being inflated, so the view has layout params.
        applyStatusBarHeight(this, topLayout);
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                if (url.contains("cpu.baidu.com"))  {
                    Intent intent = new Intent(WebAdActivity.this, WebAdActivity.class);
                    intent.putExtra("web_url", url);
                    startActivity(intent);
                    // Returning true stops this WebView from loading the URL itself; the false at
                    // the end lets it load normally.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public int getStatusBarHeight(Context context) {
        int resourceId;
        int height = 0;
        try {
            // The height is looked up by name among the platform's dimension resources; an id of 0
            // or any exception leaves the result at 0 pixels.
            resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public void applyStatusBarHeight(Context context, View view) {
        // Below KitKat the view keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(context);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = statusBarHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
