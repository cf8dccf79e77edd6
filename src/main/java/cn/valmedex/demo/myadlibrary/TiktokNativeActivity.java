/*
 * Shows one NativeAd2 taken from AdObjectCache under the tiktok interstitial key, as a layout with
 * icon, cover or video, title, description and a button label. onCreate looks up the views and
 * hides the root container; bindAd shows the container only when an ad exists and finishes the
 * activity otherwise. bindAd registers the root container and the views from getClickableViews
 * with the ad. The listener it passes records click and show events through AdEventTracker and
 * AdLog, each tagged with slotName and the sessionId made for this launch.
 */
package cn.valmedex.demo.myadlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mobi.android.adlibrary.R;

import unnamed.AdEventTracker;
import unnamed.AdLog;
import unnamed.AdObjectCache;
import unnamed.AdPackageUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import unnamed.NativeAd2;
import unnamed.TiktokImage;

/**
 * Function  tiktok的native 展示
 */
public class TiktokNativeActivity extends Activity {
    private Context context;

    //广告标题，广告描述，插图或视频
    private TextView titleText;
    private ImageView iconImage;
    private ImageView coverImage;
    private TextView subtitleText;
    private View callToActionView;
    private TextView descriptionText;
    private FrameLayout videoContainer;
    private ImageView closeImage;
    /**
     * Root of the ad layout; it is passed to registerViewForInteraction and stays hidden until an
     * ad is bound.
     */
    private View containerView;

    /**
     * Prefix of the event names sent by the interaction listener, read from the slotName extra; a
     * missing extra yields names that start with null.
     */
    private String slotName;
    private int slotIndex;
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set first because the tracking calls in the interaction listener use it.
        context = this;
        Intent intent = getIntent();
        String placementId = intent.getStringExtra("placementId");
        slotName = intent.getStringExtra("slotName");
        slotIndex = intent.getIntExtra("index", 0);
        // 该 uuid 作为本次展示的会话标识
        sessionId = UUID.randomUUID().toString();
        AdLog.log(AdLog.TAG, "InterstitialAd--activity:tiktok");
        setContentView(R.layout.layout_ad_view_model_tiktok);
        initViews();
        // initViews has to run before this, since bindAd shows containerView and fills the other
        // view fields.
        NativeAd2 mTttAd = (NativeAd2) AdObjectCache.getInstance(this).take(AdObjectCache.tiktokInterstitialKey);
        bindAd(mTttAd);

    }


    public void initViews() {
        containerView = this.findViewById(R.id.rl_view_container);
        titleText = (TextView) this.findViewById(R.id.ad_title_text);
        subtitleText = (TextView) this.findViewById(R.id.ad_subtitle_Text);
        descriptionText = (TextView) this.findViewById(R.id.ad_description_Text);
        callToActionView = this.findViewById(R.id.calltoaction_text);
        closeImage = (ImageView) this.findViewById(R.id.ad_close_img);
        iconImage = (ImageView) this.findViewById(R.id.native_ad_icon);
        coverImage = (ImageView) this.findViewById(R.id.native_cover_image);
        videoContainer = (FrameLayout) this.findViewById(R.id.native_video_image);

        // Hidden here so that nothing shows when no ad is found and bindAd finishes the activity.
        containerView.setVisibility(View.GONE);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * The cover reads entry 0 of the image list only when that list is not empty.
     */
    public void bindAd(NativeAd2 adContainer) {
        if (adContainer == null) {
            this.finish();
            return;
        }
        containerView.setVisibility(View.VISIBLE);
        if (videoContainer != null) {
            // 5 表示视频类广告
            if (adContainer.getImageMode() == 5) {
                View videoView = adContainer.getAdView();
                // The video view is put into the container only when it has no parent yet; the
                // cover image is hidden only in that case.
                if (videoView != null && videoView.getParent() == null) {
                    // Earlier children are cleared so the container holds only this ad's video
                    // view.
                    videoContainer.removeAllViews();
                    videoContainer.addView(videoView);
                    videoContainer.setVisibility(View.VISIBLE);
                    if (coverImage != null) {
                        coverImage.setVisibility(View.GONE);
                    }
                }

            }
        }
        if (iconImage != null) {
            // The icon is loaded only for a non-empty URL; otherwise the icon view keeps its
            // layout state.
            if (!TextUtils.isEmpty(adContainer.getIcon().getImageUrl())) {
                loadImage(adContainer.getIcon().getImageUrl(), iconImage);
            }
        }
        if (coverImage != null && !adContainer.getImageList().isEmpty()) {
            if (!TextUtils.isEmpty(((TiktokImage) adContainer.getImageList().get(0)).getImageUrl())) {
                loadImage(((TiktokImage) adContainer.getImageList().get(0)).getImageUrl(), coverImage);
            }
        }
        if (titleText != null) {
            titleText.setText(adContainer.getTitle());
        }
        if (subtitleText != null) {
            subtitleText.setText(adContainer.getDescription());
        }
        // The button label comes straight from the ad, so it shows whatever text the ad supplies.
        if (callToActionView != null) {
            if (callToActionView instanceof TextView) {
                String text = adContainer.getButtonText();
                ((TextView) callToActionView).setText(text);
            }
        }
        // Without a call-to-action view the ad is never registered, so no click or show events are
        // recorded.
        if (callToActionView == null) {
            return;
        }

        // The creative-view list is passed as null here, and onAdCreativeClick records nothing.
        adContainer.registerViewForInteraction((ViewGroup) containerView, getClickableViews(), null, new NativeAd2.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, NativeAd2 nativeAd2) {
                // 统计 点击事件
                AdEventTracker.getInstance(context).track(slotName + "_TIKTOK_NATIVE_CLICK", " sessionID:" + sessionId);
                AdLog.log(AdLog.TAG, slotName + "_TIKTOK_NATIVE_CLICK_sessionID:" + sessionId);
            }

            @Override
            public void onAdCreativeClick(View view, NativeAd2 nativeAd2) {

            }

            @Override
            public void onAdShow(NativeAd2 nativeAd2) {
                // 统计 成功展示事件
                AdEventTracker.getInstance(context).track(slotName + "_TIKTOK_NATIVE_SHOW", " sessionID:" + sessionId);
                // The show log line also carries the app version from AdPackageUtils, which the
                // tracked event does not.
                AdLog.log(AdLog.TAG, slotName + "_TIKTOK_NATIVE_SHOW_" + AdPackageUtils.getAppVersion() + " sessionID:" + sessionId);
            }
        });
    }


    private void loadImage(String url, ImageView imageView) {
        ((RequestBuilder) Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.ad_cover_back_new))
                .into(imageView);
        // Visibility is set right away, so the placeholder appears while Glide loads the image.
        imageView.setVisibility(View.VISIBLE);
    }


    /**
     * @return 被点击View 的集合
     */
    private List<View> getClickableViews() {
        // Title and subtitle are not clickable here, but the video container is; any view missing
        // from the layout is skipped.
        List<View> clickableViews = new ArrayList<View>();
        if (iconImage != null) {
            clickableViews.add(iconImage);
        }
        if (coverImage != null) {
            clickableViews.add(coverImage);
        }
        if (callToActionView != null) {
            clickableViews.add(callToActionView);
        }
        if (videoContainer != null) {
            clickableViews.add(videoContainer);
        }
        return clickableViews;
    }


    /**
     * The lifecycle callbacks below only call the superclass and release nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
