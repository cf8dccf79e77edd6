package nox.clean.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nox.adcore.ad.AdmobInterActivity;
import nox.clean.R;
import unnamed.AdCacheHelper;
import unnamed.AdViewCache;
import unnamed.NativeAd3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result screen of each job (types 1 scan, 2 battery, 3 boost, 4 CPU, 5 junk) and the ad screen
 * it hands over to.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    private static ActivityController<CompleteAdActivity> showResult(Activity from, int type) {
        CompleteActivity.start(from, type, "title " + type, "subtitle " + type);
        ActivityController<CompleteActivity> result = Robolectric.buildActivity(CompleteActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible();
        int[] images = {R.drawable.scan_result_icon_virus, R.drawable.main_battery, R.drawable.main_phone_booster,
                R.drawable.main_cpu, R.drawable.main_junk};
        ImageView image = result.get().findViewById(R.id.result_img);
        assertEquals(images[type - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("title " + type, ((TextView) result.get().findViewById(R.id.result_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, result.get().findViewById(R.id.result_title_layout).getVisibility());

        Intent next = shadowOf(result.get()).getNextStartedActivity();
        assertTrue(result.get().isFinishing());
        result.pause().stop().destroy();
        ActivityController<CompleteAdActivity> ad = Robolectric.buildActivity(CompleteAdActivity.class, next).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("title " + type, ((TextView) ad.get().findViewById(R.id.result_title)).getText().toString());
        assertEquals("subtitle " + type, ((TextView) ad.get().findViewById(R.id.result_subtitle)).getText().toString());
        assertTrue(texts(ad.get().findViewById(R.id.result_ad_layout)).contains("facebook-30001"));
        return ad;
    }

    @Test
    public void eachResultTypeShowsItsPictureAndTextThenTheAdScreenAndBackShowsTheInterstitial() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity(); // its storage permission request
        for (int type = 1; type <= 5; type++) {
            ActivityController<CompleteAdActivity> ad = showResult(home, type);
            ad.get().onBackPressed();
            assertTrue(ad.get().isFinishing());
            Intent opened = shadowOf(ad.get()).getNextStartedActivity();
            assertEquals(AdmobInterActivity.class.getName(), opened.getComponent().getClassName());
            Robolectric.buildActivity(AdmobInterActivity.class, opened).setup();
            Dialog interstitial = ShadowDialog.getLatestDialog();
            assertTrue(interstitial.isShowing());
            assertEquals("[admob-30004]", texts(interstitial.getWindow().getDecorView()).toString());
            interstitial.dismiss();
            ad.pause().stop().destroy();
            assertEquals(null, shadowOf(ad.get()).getNextStartedActivity());
        }
    }

    @Test
    public void backFromAResultOpenedAloneGoesHome() {
        ActivityController<Activity> source = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<CompleteAdActivity> ad = showResult(source.get(), 3);
        source.pause().stop().destroy();
        ad.get().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(ad.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAdLoadedAheadStaysLiveWhileShownAndIsReleasedWithTheScreen() {
        ReflectionHelpers.setStaticField(AdViewCache.class, "instance", null);
        ReflectionHelpers.setStaticField(AdCacheHelper.class, "instance", null);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AdViewCache.getInstance(home).preloadAd("30001", 340, 260);
        shadowOf(Looper.getMainLooper()).idle();
        HashMap<String, NativeAd3> loaded = ReflectionHelpers.getField(AdViewCache.getInstance(home), "ads");
        final List<String> clicks = new ArrayList<String>();
        loaded.get("30001").setOnAdClickListener((key, platform) -> clicks.add(key));

        ActivityController<CompleteAdActivity> ad = showResult(home, 3);
        assertFalse(AdViewCache.getInstance(home).hasAd("30001"));
        View cta = ad.get().findViewById(R.id.calltoaction_text);
        cta.performClick();
        assertEquals(1, clicks.size());
        ad.pause().stop().destroy();
        cta.performClick();
        assertEquals(1, clicks.size());
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<String>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
