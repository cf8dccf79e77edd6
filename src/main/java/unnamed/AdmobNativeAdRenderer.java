/*
 * Builds an AdMob unified native ad view from a layout resource and fills it from an AdData ad.
 * renderView inflates the layout inside a new UnifiedNativeAdView and hands both to bindViews.
 * bindViews creates the cover and icon views inside placeholder frames, applies colours from the
 * AdContent's ad node, registers each asset view with the ad view, copies the ad's text and images
 * into those views, and calls setNativeAd last. The timestamp field is reset on every renderView
 * call and tags the log lines of that render. The view fields hold whatever the latest bindViews
 * created.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import nox.clean.R;

public class AdmobNativeAdRenderer {
    /**
     * Cover image created by the latest bindViews when the ad has no video; it is registered as
     * the ad view's image view.
     */
    private ImageView imageView;
    private ImageView iconView;
    /**
     * Set instead of imageView when the media content has video; it is public, so the video view
     * can be reached after rendering.
     */
    public MediaView mediaView;
    /**
     * Millisecond time of the latest renderView call, used only to tie that render's log lines
     * together.
     */
    private String timestamp;

    /**
     * Returns null when nativeAd is null. Otherwise it returns the UnifiedNativeAdView wrapping
     * the inflated layout, with all assets bound and setNativeAd already called.
     */
    public View renderView(Context c, int layout, AdContent adContent, AdData nativeAd, ViewGroup container) {


        timestamp = String.valueOf(System.currentTimeMillis());

        AdLog.debug(AdLog.defaultTag, "ADMOBT renderView App    time:   " + timestamp);

        if (nativeAd == null) {
            AdLog.debug(AdLog.defaultTag, "ADMOBT nativeappAd == null,return    time:   " + timestamp);
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(c);
        UnifiedNativeAdView adView = new UnifiedNativeAdView(c);
        // Inflating with adView as parent but without attaching gives the root layout params from
        // its XML, which the next line reads. Inflating with no parent would leave getLayoutParams
        // null.
        View v = inflater.inflate(layout, adView, false);


        // The wrapper copies the root's width and height pair. For example, a root declared
        // match_parent wide and wrap_content high gives the ad view that same pair.
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(v.getLayoutParams().width, v.getLayoutParams().height);
        adView.setLayoutParams(ll);

        adView.addView(v);
        bindViews(nativeAd, adView, layout, adContent, c);

        AdLog.debug(AdLog.defaultTag, "ADMOBT get app view   time:   " + timestamp);
        return adView;
    }

    /**
     * Expects adView to already contain the inflated layout, since every lookup goes through
     * adView.findViewById.
     */
    private void bindViews(AdData nativeAd, UnifiedNativeAdView adView, int layout, AdContent adContent, Context c) {
        //### cover image
        FrameLayout fl_imageLayout = (FrameLayout) adView.findViewById(R.id.ad_cover_image);
        ImageView imageMopub = (ImageView) adView.findViewById(R.id.ad_cover_image_mopub);
        if (fl_imageLayout != null) {
            // Video ads get a MediaView and all others a plain ImageView. Only one of the two is
            // registered, so getImageView stays null for video ads and Glide never loads a main
            // image for them.
            if (nativeAd.getMediaContent().hasVideoContent()) {
                mediaView = new MediaView(c);
                fl_imageLayout.addView(mediaView);
                adView.setMediaView(mediaView);
            } else {
                imageView = new ImageView(c);
                fl_imageLayout.addView(imageView);
                adView.setImageView(imageView);
            }
            fl_imageLayout.setVisibility(View.VISIBLE);
            // The _mopub placeholder image in the same layout is hidden whenever the frame is
            // used.
            if (imageMopub != null) {
                imageMopub.setVisibility(View.GONE);
            }
        }
        //### icon image
        FrameLayout fl_icon_layout = (FrameLayout) adView.findViewById(R.id.icon_image_native);
        ImageView imageIconMopub = (ImageView) adView.findViewById(R.id.icon_image_native_mopub);
        if (fl_icon_layout != null) {
            iconView = new ImageView(c);
            fl_icon_layout.addView(iconView);
            fl_icon_layout.setVisibility(View.VISIBLE);
            if (imageIconMopub != null) {
                imageIconMopub.setVisibility(View.GONE);
            }
            adView.setIconView(iconView);
        }

        AdLog.debug(AdLog.defaultTag, "ADMOBT adView set App view    time:   " + timestamp);

        View viewContainer = adView.findViewById(R.id.rl_view_container);
        TextView adTitleTextView = (TextView) adView.findViewById(R.id.ad_title_text);
        // Colours apply only when the layout has rl_view_container and the ad node is present. A
        // zero colour id means no override, since Android never assigns resource id 0.
        if (viewContainer != null && adTitleTextView != null && adContent != null && adContent.adNode != null) {
            if (adContent.adNode.mTilteColor != 0) {
                adTitleTextView.setTextColor(c.getResources().getColor(adContent.adNode.mTilteColor));
            }
        }
        TextView adSubtitleTextView = (TextView) adView.findViewById(R.id.ad_subtitle_Text);
        if (viewContainer != null && adSubtitleTextView != null && adContent != null && adContent.adNode != null) {
            if (adContent.adNode.mSubTitleColor != 0) {
                adSubtitleTextView.setTextColor(c.getResources().getColor(adContent.adNode.mSubTitleColor));
            }
        }
        TextView adCallToActionTextView = (TextView) adView.findViewById(R.id.calltoaction_text);
        if (viewContainer != null && adCallToActionTextView != null && adContent != null && adContent.adNode != null) {
            if (adContent.adNode.mButtonColor != 0) {
                adCallToActionTextView.setTextColor(c.getResources().getColor(adContent.adNode.mButtonColor));
            }
            // ctaBackground is a drawable resource id, again skipped when zero.
            // NativeAdViewFactory may later replace this background with its own placeholder.
            if (adContent.adNode.ctaBackground != 0) {
                adCallToActionTextView.setBackgroundResource(adContent.adNode.ctaBackground);
            }
        }


        // When transparent is set the container gets the transparent colour resource; otherwise it
        // is painted white.
        if (viewContainer != null && adContent != null && adContent.adNode != null) {
            if (adContent.adNode.transparent) {
                viewContainer.setBackgroundColor(c.getResources().getColor(R.color.transparent));
            } else {
                viewContainer.setBackgroundColor(c.getResources().getColor(R.color.white));
            }
        }
        // Register the view used for each asset.
        View ad_title_text = adView.findViewById(R.id.ad_title_text);
        if (ad_title_text != null) {
            adView.setHeadlineView(ad_title_text);
        }

        View ad_subtitle_Text = adView.findViewById(R.id.ad_subtitle_Text);
        if (ad_subtitle_Text != null) {
            adView.setBodyView(ad_subtitle_Text);
        }

        View calltoaction = adView.findViewById(R.id.calltoaction_text);
        if (calltoaction != null) {
            adView.setCallToActionView(calltoaction);
        }

        // ad_description_Text is registered as the store view, so it shows the store name rather
        // than a description.
        View ad_description_Text = adView.findViewById(R.id.ad_description_Text);
        if (ad_description_Text != null) {
            adView.setStoreView(ad_description_Text);
        }

        // 设置数据到对应的view
        if (adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // The body view is filled only when the layout has ad_subtitle_Text and the ad has a body;
        // otherwise the layout's own text stays.
        if (ad_subtitle_Text != null && nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            AdLog.debug(AdLog.defaultTag, "副标题内容:" + nativeAd.getBody());
        }

        View cta = adView.getCallToActionView();
        // CTA text is set only when the registered CTA view is a TextView.
        if (cta != null && cta instanceof TextView) {
            AdLog.debug(AdLog.defaultTag, "CTA-App:" + nativeAd.getCallToAction());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        // The icon falls back to the first main image when the ad has no icon. Nothing loads if
        // the image list is empty.
        if (adView.getIconView() != null && nativeAd.getIcon() != null) {
            loadImage(nativeAd.getIcon().getUri(), (ImageView) adView.getIconView(), 2, layout, c, false);
        } else if (!nativeAd.getImages().isEmpty() && nativeAd.getImages().get(0) != null && adView.getIconView() != null) {
            loadImage(nativeAd.getImages().get(0).getUri(), (ImageView) adView.getIconView(), 2, layout, c, false);
        }

        List<AdImage> images = nativeAd.getImages();
        // Only the first image is shown, and only when an image view was registered, which happens
        // just for non-video ads.
        if (images.size() > 0) {
            View imageView = adView.getImageView();
            if (imageView != null) {
                loadImage(images.get(0).getUri(), (ImageView) imageView, 1, layout, c, true);
            }
        }
        // A missing store name hides the view with INVISIBLE, which keeps its space so the layout
        // does not shift.
        if (ad_description_Text != null && adView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }
        // When a rating bar is registered, it is filled from the Double rating, or hidden with
        // INVISIBLE when the ad has no rating.
        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        // setNativeAd comes after every asset view is registered and filled, because the ad view
        // attributes clicks and impressions to the views registered at that point.
        adView.setNativeAd(nativeAd);
        AdLog.debug(AdLog.defaultTag, "ADMOB setNativeAd app view   time:   " + timestamp);
    }

    /**
     * Starts an asynchronous Glide load into mImage, with ad_cover_back_new shown until the image
     * arrives. The view is made visible at once, so the placeholder appears first. url must be
     * non-null, because toString runs before the mImage check.
     */
    public void loadImage(Uri url, ImageView mImage, int type, int mLayout, Context c, boolean isBigImageView) {
        String mUrl = url.toString();
        AdLog.debugTagged(AdLog.defaultTag, "admob url:" + mUrl);
        if (mImage == null) {
            return;
        }
        ((RequestBuilder) Glide.with(c).load(mUrl).placeholder(R.drawable.ad_cover_back_new)).into(mImage);

        mImage.setVisibility(View.VISIBLE);
    }
}
