/*
 * Shows one Tencent native ad held in AdObjectCache, filling a fixed layout with its images,
 * title, description and a call-to-action label. onCreate must run setContentView, then initViews,
 * then bindNativeAd, because binding reads the view fields that initViews looks up. The ad is kept
 * in nativeAd so onDestroy can release it. The activity closes itself when no ad is waiting or
 * when the close image is tapped.
 */
package cn.valmedex.demo.myadlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mobi.android.adlibrary.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import unnamed.TencentAdContainer;
import unnamed.TencentEmptyListener;
import unnamed.AdObjectCache;

/**
 * Function  gdt的native 展示
 */
public class TengxunNativeActivity extends Activity {
    private TencentAdContainer nativeAd;
    private Context context;

    private NativeAdContainer adContainer;
    //广告标题，广告描述，插图或视频
    private TextView titleText;
    private ImageView iconImage;
    private ImageView coverImage;
    private TextView subtitleText;
    private View callToActionView;
    private TextView descriptionText;
    private LinearLayout coverLayout;
    private FrameLayout videoContainer;
    private ImageView closeImage;

    private String slotName;
    private int slotIndex;
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String placementId = intent.getStringExtra("placementId");
        slotName = intent.getStringExtra("slotName");
        slotIndex = intent.getIntExtra("index", 0);
        // 该 uuid 作为本次展示的会话标识
        sessionId = UUID.randomUUID().toString();
        setContentView(R.layout.activity_tengxun_native);
        // The ad is fetched once per launch; if the cache has none, bindNativeAd receives null and
        // finishes the activity.
        nativeAd = AdObjectCache.getInstance(this).takePendingAd();
        // context is set before binding because bindAdToView is handed this field.
        context = this;
        initViews();
        bindNativeAd(nativeAd);

    }

    public void initViews() {
        adContainer = (NativeAdContainer) this.findViewById(R.id.ad_container);
        titleText = (TextView) this.findViewById(R.id.ad_title_text);
        subtitleText = (TextView) this.findViewById(R.id.ad_subtitle_Text);
        descriptionText = (TextView) this.findViewById(R.id.ad_description_Text);
        callToActionView = this.findViewById(R.id.calltoaction_text);
        closeImage = (ImageView) this.findViewById(R.id.ad_close_img);
        iconImage = (ImageView) this.findViewById(R.id.native_ad_icon);
        coverImage = (ImageView) this.findViewById(R.id.native_cover_image);
        coverLayout = (LinearLayout) this.findViewById(R.id.native_cover_layout);
        videoContainer = (FrameLayout) this.findViewById(R.id.native_video_image);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The parameter hides the adContainer field, so plain adContainer here is the ad, while
     * this.adContainer is the NativeAdContainer view that the ad is bound into.
     */
    public void bindNativeAd(TencentAdContainer adContainer) {
        if (adContainer == null) {
            this.finish();
            return;
        }
        // When the icon URL is empty the icon falls back to image-list entry 0, and the cover
        // below falls back to entry 1, both only when the list holds at least two entries; for
        // example, an empty icon URL, an empty cover URL and three list images give the icon entry
        // 0 and the cover entry 1.
        if (iconImage != null && !TextUtils.isEmpty(adContainer.getIconUrl())) {
            loadImage(adContainer.getIconUrl(), iconImage);
        } else if (adContainer.getImgList().size() > 1) {
            loadImage(adContainer.getImgList().get(0), iconImage);
        }
        if (coverImage != null && !TextUtils.isEmpty(adContainer.getImgUrl())) {
            loadImage(adContainer.getImgUrl(), coverImage);
        } else if (adContainer.getImgList().size() > 1) {
            loadImage(adContainer.getImgList().get(1), coverImage);
        }
        if (titleText != null) {
            titleText.setText(adContainer.getTitle());
        }
        if (subtitleText != null) {
            subtitleText.setText(adContainer.getDesc());
        }
        if (callToActionView != null) {
            if (callToActionView instanceof TextView) {
                // App ads get an install label and every other ad a view-details label; a
                // call-to-action view that is not a TextView keeps whatever the layout gives it.
                boolean userAction = adContainer.isAppAd();
                if (userAction) {
                    ((TextView) callToActionView).setText("点击安装");
                } else {
                    ((TextView) callToActionView).setText("查看详情");
                }
            }
        }
        // Binding registers the views from getClickableViews inside the container view; if the
        // layout has no container, the ad is not bound to any view.
        if (this.adContainer != null) {
            adContainer.bindAdToView(context, this.adContainer, null, getClickableViews());
        }

        // An empty listener is attached after binding, so ad events trigger no action here.
        adContainer.setAdListener(new TencentEmptyListener() {
        });
    }

    /**
     * @return 被点击View 的集合
     */
    public List<View> getClickableViews() {
        // Views that were not found in the layout are skipped, and the description text is never
        // added.
        List<View> clickableViews = new ArrayList<View>();
        if (iconImage != null) {
            clickableViews.add(iconImage);
        }
        if (callToActionView != null) {
            clickableViews.add(callToActionView);
        }
        if (coverImage != null) {
            clickableViews.add(coverImage);
        }
        if (titleText != null) {
            clickableViews.add(titleText);
        }
        if (subtitleText != null) {
            clickableViews.add(subtitleText);
        }
        return clickableViews;
    }

    private void loadImage(String url, ImageView imageView) {
        ((RequestBuilder) Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.ad_cover_back_new))
                .into(imageView);
        // The view is made visible at once, so the placeholder shows until Glide finishes, even if
        // the layout had hidden it.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the ad taken in onCreate is destroyed; it is null when the cache held none.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
