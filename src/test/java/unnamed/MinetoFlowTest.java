package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mineto.MinetoSDK;
import com.mineto.MinetoTestSupport;
import com.mineto.banner.BannerView;
import com.mineto.interstitial.InterstitialAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import nox.clean.R;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Slots whose waterfall reaches the Mineto flow (the other networks switched off), shown through
 * AdViewHelper.showAd with the ads of the stand-in ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class MinetoFlowTest {
    private Application app;
    private final List<String> events = new ArrayList<>();
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MinetoTestSupport.server();
        MinetoTestSupport.resetSdk();
        MinetoSDK.getInstance().init(app, app.getString(R.string.ad_mineto_key));
        AdManager3.facebookEnabled = AdManager3.admobEnabled = AdManager3.appnextEnabled = AdManager3.applovinEnabled = false;
        AdEventTracker.getInstance(app).setListener(new AdEventListener2() {
            @Override
            public void onEvent(String eventName, String label, Long value, Map<String, String> params, String segmentId) {
                events.add(eventName + " " + segmentId);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        AdManager3.facebookEnabled = AdManager3.admobEnabled = AdManager3.appnextEnabled = AdManager3.applovinEnabled = true;
    }

    private Callable<Boolean> tracked(final String event) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains(event);
            }
        };
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** An image view showing a served image of the given colour. */
    private static boolean showsImage(View view, int color) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            return bitmap.getPixel(0, 0) == color;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsImage(((ViewGroup) view).getChildAt(i), color)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aNativeSlotShowsTheMinetoAdInItsContainerAndTracksItsImpression() throws Exception {
        AdViewHelper.showAd(container.getContext(), container, "30001");
        MinetoTestSupport.await(tracked("result_native_MINETO_NATIVE_SHOW 0.0"));
        assertTrue(showsText(container, "Cleaner Plus"));
        assertTrue(events.toString(), events.indexOf("result_native_MINETO_NATIVE_REQUEST 0.0")
                < events.indexOf("result_native_MINETO_NATIVE_FILLED 0.0"));
        // the served cover and icon
        MinetoTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsImage(container, 0xFF1976D2) && showsImage(container, 0xFF4CAF50);
            }
        });
    }

    @Test
    public void aBannerSlotShowsTheMinetoBanner() throws Exception {
        AdViewHelper.showAd(container.getContext(), container, "30011");
        MinetoTestSupport.await(tracked("home_banner_MINETO_BANNER_SHOW 0.0"));
        assertTrue(container.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void aFullScreenSlotOpensTheMinetoInterstitialWhichCloses() throws Exception {
        AdViewHelper.showAd(container.getContext(), container, "30004");
        MinetoTestSupport.await(tracked("result_full_MINETO_INTERSTITIAL_FILLED 0.0"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<InterstitialAdActivity> controller = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(controller.get().isFinishing());
    }
}
