package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import nox.clean.R;

/**
 * Renders a native ad from its AdContent texts and image links into one of the unified layouts;
 * a tap on the ad reports to the ad's click listener, or to the network for TikTok feed ads;
 * a Facebook ad's tap views are registered with it.
 */
public class DefaultNativeRenderer {

    public View renderView(Context c, int layout, final AdContent adContent, ViewGroup container) {
        View view = LayoutInflater.from(c).inflate(layout, container, false);
        List<View> clickViews = bindViews(c, view, adContent, adContent.getTitle(), adContent.getDescription(),
                adContent.getCtaText(), adContent.getImageUrl(), adContent.getIconUrl());
        if (adContent instanceof TiktokFeedWrapper) {
            ((TiktokFeedWrapper) adContent).registerClickViews(view, clickViews);
            return view;
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adContent.adClickListener != null && adContent.flow != null) {
                    adContent.adClickListener.onAdClick(adContent.flow.key, adContent.flow.platform);
                }
            }
        };
        for (View clickView : clickViews) {
            clickView.setOnClickListener(click);
        }
        if (adContent.getAdObject() instanceof NativeAd) {
            ((NativeAd) adContent.getAdObject()).registerViewForInteraction(view, clickViews);
        }
        return view;
    }

    /**
     * Fills the layout's title, description, call to action, cover and icon, styled by the slot's
     * colours; returns the views a tap counts on.
     */
    static List<View> bindViews(Context c, View view, AdContent adContent, String title, String description,
            String cta, String imageUrl, String iconUrl) {
        List<View> clickViews = new ArrayList<View>();
        setText(view, R.id.ad_title_text, title, clickViews);
        setText(view, R.id.ad_subtitle_Text, description, clickViews);
        setText(view, R.id.calltoaction_text, cta, clickViews);
        loadImage(c, imageSlot(c, view, R.id.ad_cover_image, R.id.ad_cover_image_mopub), imageUrl, clickViews);
        loadImage(c, imageSlot(c, view, R.id.icon_image_native, R.id.icon_image_native_mopub), iconUrl, clickViews);
        View container = view.findViewById(R.id.rl_view_container);
        if (container != null && adContent != null && adContent.adNode != null) {
            container.setBackgroundColor(c.getResources().getColor(adContent.adNode.transparent ? android.R.color.transparent : android.R.color.white));
            setColor(c, view, R.id.ad_title_text, adContent.adNode.mTilteColor);
            setColor(c, view, R.id.ad_subtitle_Text, adContent.adNode.mSubTitleColor);
            setColor(c, view, R.id.calltoaction_text, adContent.adNode.mButtonColor);
            View ctaView = view.findViewById(R.id.calltoaction_text);
            if (ctaView != null && adContent.adNode.ctaBackground != 0) {
                ctaView.setBackgroundResource(adContent.adNode.ctaBackground);
            }
        }
        return clickViews;
    }

    private static void setText(View view, int id, String text, List<View> clickViews) {
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            textView.setText(text);
            clickViews.add(textView);
        }
    }

    private static void setColor(Context c, View view, int id, int color) {
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null && color != 0) {
            textView.setTextColor(c.getResources().getColor(color));
        }
    }

    /**
     * The layout's image view for an image, or one added to its frame.
     */
    private static ImageView imageSlot(Context c, View view, int frameId, int imageId) {
        ImageView image = (ImageView) view.findViewById(imageId);
        FrameLayout frame = (FrameLayout) view.findViewById(frameId);
        if (frame != null) {
            if (image != null) {
                image.setVisibility(View.GONE);
            }
            image = new ImageView(c);
            frame.addView(image);
            frame.setVisibility(View.VISIBLE);
        }
        return image;
    }

    private static void loadImage(Context c, ImageView image, String url, List<View> clickViews) {
        if (image != null) {
            Glide.with(c).load(url).placeholder(R.drawable.ad_cover_back_new).into(image);
            image.setVisibility(View.VISIBLE);
            clickViews.add(image);
        }
    }
}
