/*
 * Full-screen activity that shows one interstitial creative. The creative, its config and its
 * display info arrive as parcelable extras under ad_creative, ad_config and ad_privacy, or from
 * saved state after recreation. The event handler is found in InterstitialRegistry by creative id.
 * renderAd puts the creative's web view, an optional AdChoice icon and a close button in a frame
 * layout, then fires the handler's impression; page navigations reach the handler as clicks and
 * close the activity. On a final destroy the handler hears of the close, and the creative's cached
 * view and registry entry are dropped.
 */
package com.mineto.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.mineto.internal.ad.AdChoiceCallBack;
import com.mineto.internal.ad.AdChoiceIconView;
import com.mineto.internal.ad.model.AdConfig;
import com.mineto.internal.ad.model.AdCreative;
import com.mineto.ad.webview.AdWebView;
import com.mineto.ad.webview.WebHostAdapter;
import com.mineto.ad.webview.WebViewCache;
import com.mineto.sdk.core.AdHelper;
import com.mineto.sdk.ad.model.DisplayInfo;
import com.mineto.sdk.util.ParamEncoder;

public class InterstitialAdActivity extends Activity
        implements AdChoiceCallBack {

    private AdCreative creative;
    private AdConfig config;
    /**
     * Supplies the reported width, height, landing URL and impression URLs.
     */
    private DisplayInfo privacy;
    private InterstitialEventListener adHandler;
    private FrameLayout container;
    private CloseButtonView closeButton;
    private AdWebView contentView;
    /**
     * Set by onSaveInstanceState and cleared by a new intent. onDestroy uses it with
     * isChangingConfigurations to tell a recreation from a final close.
     */
    private boolean saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        container = new FrameLayout(this);

        setContentView(container);

        // After a recreation the saved bundle is read instead of the launching intent.
        if (savedInstanceState != null) {
            loadFromBundle(savedInstanceState);
        } else {
            loadFromIntent(getIntent());
        }
    }

    private void loadFromBundle(Bundle bundle) {
        // These keys must match the ones written in onSaveInstanceState and sent in the intent
        // extras.
        creative = bundle.getParcelable("ad_creative");
        config = bundle.getParcelable("ad_config");
        privacy = bundle.getParcelable("ad_privacy");

        if(creative != null) {
            // If the registry has no handler for this id, adHandler stays null, and clicks and
            // impressions are not passed on.
            adHandler = InterstitialRegistry.getInstance().get(creative.getId());
        }

        renderAd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's creative is rendered into the existing container.
        loadFromIntent(intent);
    }

    private void loadFromIntent(Intent intent) {
        // Cleared so that a later destroy counts as final unless state is saved again.
        saved = false;
        if (intent != null) {
            creative = intent.getParcelableExtra("ad_creative");
            config = intent.getParcelableExtra("ad_config");
            privacy = intent.getParcelableExtra("ad_privacy");

            if (creative != null) {
                adHandler = InterstitialRegistry.getInstance().get(creative.getId());
            }
        }


        renderAd();
    }

    private void applyOrientation(int orientation) {

        // Portrait and landscape are requested as given; any other value leaves orientation
        // unchanged.
        switch (orientation) {

            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saved = true;
        outState.putParcelable("ad_creative", creative);
        outState.putParcelable("ad_config", config);
        outState.putParcelable("ad_privacy", privacy);
    }


    private void renderAd() {
        // Nothing is drawn unless all three parcelables are present; if one is missing, the
        // activity stays an empty frame.
        if(creative == null || config == null || privacy == null) {
            return;
        }

        applyOrientation(config.getOrientation());

        // Same reuse rule as the banner: the cached view for this creative, or a new one loading
        // its HTML if the cached one is missing or has an error.
        contentView = WebViewCache.getInstance().getView(creative.getId());

        if(contentView == null || contentView.hasError()) {
            contentView = new AdWebView(this);
            contentView.loadHtml(creative.getHtml());
        }

        // After a recreation the cached view can still sit in the old instance's container, and
        // adding a view that has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if(parent != null) parent.removeView(contentView);

        container.addView(contentView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // Every navigation is consumed. With a handler it is reported as a click and the activity
        // finishes; without one the URL is dropped and the ad stays on screen.
        contentView.setWebViewHost(new WebHostAdapter() {
            @Override
            public boolean handleUrl(String url) {

                if(adHandler != null) {
                    adHandler.onClick(url);
                    finish();
                }

                return true;
            }
        });

        // The icon keeps its own size and, with no gravity set, sits at the frame's top start.
        if(config.hasAdChoice()) {
            AdChoiceIconView adChoiceView = new AdChoiceIconView(this);
            adChoiceView.setAdChoiceCallBack(this);
            container.addView(adChoiceView,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        // This fires on every render, including after a recreation or a new intent, so a handler
        // that must count one impression has to ignore repeats.
        if(adHandler != null) {
            adHandler.onImpression();
        }

        // The close button is added last so it draws above the web view and the icon: 25 dp
        // square, at the top right.
        closeButton = new CloseButtonView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ParamEncoder.dpToPx(this, 25),
                ParamEncoder.dpToPx(this, 25));
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        closeButton.setLayoutParams(layoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        container.addView(closeButton);
    }

    @Override
    public int getWidth() {
        // These values come from the display info, with 0 or an empty string while it is missing.
        return privacy != null ? privacy.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return privacy != null ? privacy.getHeight() : 0;
    }

    @Override
    public String getLandingUrl() {
        return privacy != null ? privacy.getLandingUrl() : "";
    }

    @Override
    public void reportImpressions() {
        if(privacy != null) {
            AdHelper.getInstance().reportImpressions(privacy.getImpressionUrls());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroy for recreation skips close reporting and cleanup so the next instance finds the
        // same handler and view. A state saved on leaving (Home) alone does not.
        if(saved && isChangingConfigurations()) {
            return;
        }

        // The close is reported before the cached view and the handler entry are removed.
        if(adHandler != null) adHandler.onClose();

        if(creative != null) {
            // Both entries are keyed by creative id and removed here, so a later show of the same
            // id does not pick them up.
            WebViewCache.getInstance().removeView(creative.getId());
            InterstitialRegistry.getInstance().remove(creative.getId());
        }

        if(contentView != null) {
            // Child views are removed before the web view is destroyed, and the field is cleared
            // so it is not used again.
            contentView.removeAllViews();
            contentView.destroy();
            contentView = null;
        }
    }


}
