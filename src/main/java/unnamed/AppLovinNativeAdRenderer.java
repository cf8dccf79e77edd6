/*
 * Renders an AppLovin native ad into an inflated layout and wires clicks and impression tracking
 * by hand. renderView inflates the layout and calls bindViews. bindViews posts the view filling to
 * the main thread and sends the impression postback straight away, so the returned view is still
 * unfilled when the caller receives it. Each filled asset view gets the same click listener, which
 * opens the ad's click URL, records a click event and notifies the AdContent's click listener.
 * Every posted fill rewrites the view fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;

import nox.clean.R;

public class AppLovinNativeAdRenderer {
    private TextView titleView;
    private TextView subtitleView;
    private TextView ctaView;
    private TextView descriptionView;
    private ImageView coverImage;
    private ImageView iconImage;


    /**
     * Returns null for a null ad. Otherwise it returns the inflated, unattached view, whose
     * contents arrive once the posted fill runs.
     */
    public View renderView(Context c, int layout, AdContent adContent, AppLovinNativeAd ad, ViewGroup v) {
        if (ad == null) return null;

        View view = null;
        LayoutInflater inflater = LayoutInflater.from(c);
        // When no parent is given, a MATCH_PARENT LinearLayout serves as parent so the inflated
        // root still gets layout params from its XML. attachToRoot false keeps the root out of
        // that parent.
        if (v == null) {
            v = new LinearLayout(c);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        view = inflater.inflate(layout, v, false);

        bindViews(c, view, ad, adContent, layout);

        return view;
    }


    /**
     * View work is posted to the main looper because views must be touched on the UI thread.
     * trackImpression runs immediately on the calling thread, before any asset is visible.
     */
    public void bindViews(final Context c, final View view, final AppLovinNativeAd ad, final AdContent adContent, final int layout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                FrameLayout fl_imageLayout = (FrameLayout) view.findViewById(R.id.ad_cover_image);
                ImageView imageMopub = (ImageView) view.findViewById(R.id.ad_cover_image_mopub);

                FrameLayout fl_icon_layout = (FrameLayout) view.findViewById(R.id.icon_image_native);
                ImageView imageIconMopub = (ImageView) view.findViewById(R.id.icon_image_native_mopub);
                // Cover and icon ImageViews are created only when the layout has their frames, and
                // the matching _mopub placeholder images are then hidden.
                if (fl_imageLayout != null) {
                    coverImage = new ImageView(c);
                    fl_imageLayout.addView(coverImage);
                    fl_imageLayout.setVisibility(View.VISIBLE);
                    if (imageMopub != null) {
                        imageMopub.setVisibility(View.GONE);
                    }
                }
                if (fl_icon_layout != null) {
                    iconImage = new ImageView(c);
                    fl_icon_layout.addView(iconImage);
                    fl_icon_layout.setVisibility(View.VISIBLE);
                    if (imageIconMopub != null) {
                        imageIconMopub.setVisibility(View.GONE);
                    }

                }

                // The icon loads whenever an icon view exists, while the cover below also needs a
                // non-null image URL.
                if (iconImage != null) {
                    loadImage(ad.getIconUrl(), iconImage, layout, 2, c);
                    setClickTracking(iconImage, c, ad, adContent);
                }


                // Set title
                titleView = (TextView) view.findViewById(R.id.ad_title_text);
                if (titleView != null) {
                    titleView.setText(ad.getTitle());
                    setClickTracking(titleView, c, ad, adContent);
                }


                // Set Descripton Text
                descriptionView = (TextView) view.findViewById(R.id.ad_description_Text);
                // The ad's caption text goes into the description view, while its description text
                // goes into the subtitle view further down.
                if (descriptionView != null) {
                    descriptionView.setText(ad.getCaptionText());
                    setClickTracking(descriptionView, c, ad, adContent);
                }

                // Set Call to Action
                ctaView = (TextView) view.findViewById(R.id.calltoaction_text);
                if (ctaView != null) {
                    ctaView.setText(ad.getCtaText());
                    setClickTracking(ctaView, c, ad, adContent);
                }
                RelativeLayout rl_fl_imageLayout = (RelativeLayout) view.findViewById(R.id.rl_fl_imageLayout);
                if (coverImage != null && ad.getImageUrl() != null) {
                    loadImage(ad.getImageUrl(), coverImage, layout, 1, c);
                    setClickTracking(coverImage, c, ad, adContent);
                }


                // Set subtitle
                subtitleView = (TextView) view.findViewById(R.id.ad_subtitle_Text);
                if (subtitleView != null) {
                    subtitleView.setText(ad.getDescriptionText());
                    setClickTracking(subtitleView, c, ad, adContent);
                }

            }
        });


        // Sent once per bindViews call, so binding the same ad twice sends two impression
        // postbacks.
        trackImpression(ad, c, adContent);
    }

    /**
     * Glide loads asynchronously with ad_cover_back_new as placeholder. The view is shown
     * immediately, so the placeholder appears until the image arrives.
     */
    private void loadImage(final String url, final ImageView imageView, final int layout, int type, final Context c) {
        ((RequestBuilder) Glide.with(c).load(url).placeholder(R.drawable.ad_cover_back_new)).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces the view's click listener. On click, nothing happens when the ad or its
     * click URL is null; otherwise the URL opens through an ACTION_VIEW intent.
     */
    public void setClickTracking(final View v, final Context c, final AppLovinNativeAd ad, final AdContent adContent) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ad == null || ad.getClickUrl() == null) return;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK is required when c is not an Activity, because starting
                // an activity from such a context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(ad.getClickUrl()));
                c.startActivity(intent);

                // The click event is recorded only when the ad has a title. Its name is the slot
                // name plus a fixed suffix, so slot home becomes home_APPLOVIN_NATIVE_CLICK. The
                // detail string carries slot id, title and session id.
                if (ad.getTitle() != null) {
                    AdLog.debug(AdLog.testTag, adContent.getAdNode().slot_name + "_APPLOVIN_NATIVE_CLICK" + "    Ad id:" + adContent.getAdNode().slot_id + "Ad title:" + ad.getTitle() + "  SesseionId:" + adContent.getSessionId());
                    AdEventTracker.getInstance(c).track(adContent.getAdNode().slot_name + "_APPLOVIN_NATIVE_CLICK", "    Ad id:" + adContent.getAdNode().slot_id + "Ad title:" + ad.getTitle() + "  SesseionId:" + adContent.getSessionId());
                }

                // The listener receives the flow's key and platform, and it runs after the intent
                // and the event tracking.
                if (adContent != null && adContent.adClickListener != null) {
                    adContent.adClickListener.onAdClick(adContent.flow.key, adContent.flow.platform);
                }
            }
        });
    }

    /**
     * Dispatches the ad's impression tracking URL through the AppLovin postback service. A SHOW
     * event is recorded only when the postback succeeds; a failure is logged with its error code
     * and not retried.
     */
    private void trackImpression(final AppLovinNativeAd ad, final Context c, final AdContent adContent) {
        final AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(c.getApplicationContext());
        String impUrl = ad.getImpressionTrackingUrl();
        appLovinSdk.getPostbackService().dispatchPostbackAsync(impUrl, new AppLovinPostbackListener() {
            @Override
            public void onPostbackSuccess(String postbackUrl) {
                AdLog.debug(AdLog.testTag, adContent.getAdNode().slot_name + "_APPLOVIN_NATIVE_SHOW" + "    Ad id:" + adContent.getAdNode().slot_id + "Ad title:" + ad.getTitle() + "  SesseionId:" + adContent.getSessionId());
                AdEventTracker.getInstance(c).track(adContent.getAdNode().slot_name + "_APPLOVIN_NATIVE_SHOW", "    Ad id:" + adContent.getAdNode().slot_id + "Ad title:" + ad.getTitle() + "  SesseionId:" + adContent.getSessionId());
                AdLog.info(AdLog.defaultTag, "applovin AD is trackImpression success");
            }

            @Override
            public void onPostbackFailure(String postbackUrl, int errorCode) {
                AdLog.info(AdLog.defaultTag, "applovin AD is trackImpression failed:" + errorCode);
            }

        });
    }
}
