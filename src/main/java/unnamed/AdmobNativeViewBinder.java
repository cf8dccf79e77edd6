/*
 * Builds a Google Mobile Ads UnifiedNativeAdView for one AdData. renderView inflates the template
 * inside a new ad view and then calls bindAdViews. bindAdViews creates media, image and icon views
 * in the template's placeholder frames, colors the texts from the container's AdNode, registers
 * the headline, body, call-to-action and store views, and fills them from the ad. It hands the ad
 * to the view last. loadImage fetches the icon and cover through Glide. The created views are kept
 * in fields, so each render on the same binder overwrites those of the previous one.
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

import mobi.android.adlibrary.R;

public class AdmobNativeViewBinder {
  /**
   * Set only for an ad with video content; for any other ad the cover is the ImageView kept in
   * imageView.
   */
  public MediaView mediaView;
  /**
   * Timestamp of the current renderView call, added to each log line so the lines of one render
   * can be matched.
   */
  private String currentTime;
  private ImageView iconView;
  private ImageView imageView;

  /**
   * Returns null when adData is null; otherwise it returns the UnifiedNativeAdView that holds the
   * inflated template, already bound to the ad.
   */
  public View renderView(Context context, int templateId, AdContainer adContainer, AdData adData,
      ViewGroup mListView) {
    currentTime = String.valueOf(System.currentTimeMillis());
    AdLog2.log(AdLog2.LOG_TAG, "ADMOBT renderView App    time:   " + currentTime);
    if (adData == null) {
      AdLog2.log(AdLog2.LOG_TAG, "ADMOBT nativeappAd == null,return    time:   " + currentTime);
      return null;
    }
    LayoutInflater inflater = LayoutInflater.from(context);
    UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
    // Inflating against adView without attaching lets the XML layout_width and layout_height
    // produce LayoutParams, which the next step reads; the view is attached explicitly below.
    View layoutView = inflater.inflate(templateId, adView, false);
    // The ad view copies the template's size, so a template of match_parent by wrap_content gives
    // an ad view of match_parent by wrap_content.
    FrameLayout.LayoutParams adLayout =
        new FrameLayout.LayoutParams(layoutView.getLayoutParams().width,
            layoutView.getLayoutParams().height);
    adView.setLayoutParams(adLayout);
    adView.addView(layoutView);
    bindAdViews(adData, adView, templateId, adContainer, context);
    AdLog2.log(AdLog2.LOG_TAG, "ADMOBT get app view   time:   " + currentTime);
    return adView;
  }

  private void bindAdViews(AdData nativeAppAd, UnifiedNativeAdView adView, int templateId,
      AdContainer adContainer, Context context) {

    // When the cover frame exists, a view created here fills it and the template's default cover
    // image is hidden, so only the ad's media shows.
    FrameLayout coverLayout = (FrameLayout) adView.findViewById(R.id.ad_cover_image);
    ImageView coverImageDefault = (ImageView) adView.findViewById(R.id.ad_cover_image_mopub);
    if (coverLayout != null) {
      // A video ad gets a MediaView to play its media; any other ad gets an ImageView, filled with
      // the first image further down. Only one of the two is registered on adView.
      if (nativeAppAd.getMediaContent().hasVideoContent()) {
        mediaView =  new MediaView(context);
        coverLayout.addView(mediaView);
        adView.setMediaView(mediaView);
      } else {
        imageView =  new ImageView(context);
        coverLayout.addView(imageView);
        adView.setImageView(imageView);
      }
      coverLayout.setVisibility(View.VISIBLE);
      if (coverImageDefault != null) {
        coverImageDefault.setVisibility(View.GONE);
      }
    }
    FrameLayout iconLayout = (FrameLayout) adView.findViewById(R.id.icon_image_native);
    ImageView iconImageDefault = (ImageView) adView.findViewById(R.id.icon_image_native_mopub);
    // The icon ImageView is created only when the template has the icon frame; without that frame
    // getIconView stays null and both icon loads below are skipped.
    if (iconLayout != null) {
      iconView =  new ImageView(context);
      iconLayout.addView(iconView);
      iconLayout.setVisibility(View.VISIBLE);
      if (iconImageDefault != null) {
        iconImageDefault.setVisibility(View.GONE);
      }
      adView.setIconView(iconView);
    }

    AdLog2.log(AdLog2.LOG_TAG, "ADMOBT adView set App view    time:   " + currentTime);
    View contentView = adView.findViewById(R.id.rl_view_container);
    TextView title = (TextView) adView.findViewById(R.id.ad_title_text);
    // The node's colors are resource ids looked up with getColor, and 0 means unset. They apply
    // only when the template also has the rl_view_container view.
    if (contentView != null && title != null && adContainer!=null &&  adContainer.adNode!=null &&  adContainer.adNode.mTilteColor!=0) {
      title.setTextColor(context.getResources().getColor(adContainer.adNode.mTilteColor));
    }

    TextView subtitle = (TextView) adView.findViewById(R.id.ad_subtitle_Text);
    if (contentView != null && subtitle != null && adContainer!=null &&  adContainer.adNode!=null &&  adContainer.adNode.mSubTitleColor!=0) {
      subtitle.setTextColor(context.getResources().getColor(adContainer.adNode.mSubTitleColor));
    }

    TextView cta = (TextView) adView.findViewById(R.id.calltoaction_text);
    if (contentView != null && cta != null && adContainer!=null &&  adContainer.adNode!=null) {
      if(adContainer.adNode.mButtonColor!=0){
        cta.setTextColor(context.getResources().getColor(adContainer.adNode.mButtonColor));
      }
      // ctaBackground is a drawable resource id; 0 keeps the template's own background.
      if(adContainer.adNode.ctaBackground!=0){
        cta.setBackgroundResource(adContainer.adNode.ctaBackground);
      }
    }
    // The node's transparent flag chooses a transparent or a white container background; nothing
    // changes when the view or the node is missing.
    if (contentView != null && adContainer!=null &&  adContainer.adNode!=null) {
      if (adContainer.adNode.transparent){
        contentView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
      }else{
        contentView.setBackgroundColor(context.getResources().getColor(R.color.white));
      }
    }

    // Each view found is registered with adView as the matching asset; an id missing from the
    // template is skipped.
    View headline = adView.findViewById(R.id.ad_title_text);
    if (headline != null) {
    adView.setHeadlineView(headline);
    }
    View body = adView.findViewById(R.id.ad_subtitle_Text);
    if (body != null){
    adView.setBodyView(body);
    }
    View ctaView = adView.findViewById(R.id.calltoaction_text);
    if (ctaView != null) {
    adView.setCallToActionView(ctaView);
    }
    View store = adView.findViewById(R.id.ad_description_Text);
    if (store != null) {
    adView.setStoreView(store);
    }
    // Text assets are cast to TextView, so the template views with these ids must be TextViews.
    if (adView.getHeadlineView() != null) {
      ((TextView) adView.getHeadlineView()).setText(nativeAppAd.getHeadline());
    }

    // A missing body leaves the template's own text in place.
    if (body != null && nativeAppAd.getBody() != null) {
      ((TextView) adView.getBodyView()).setText(nativeAppAd.getBody());
      AdLog2.log(AdLog2.LOG_TAG, "副标题内容:" + nativeAppAd.getBody());
    }

    View callToAction = adView.getCallToActionView();

    if (callToAction != null) {
      if (callToAction instanceof TextView) {
        AdLog2.log(AdLog2.LOG_TAG, "CTA-App:" + nativeAppAd.getCallToAction());

        ((TextView) adView.getCallToActionView()).setText(nativeAppAd.getCallToAction());
      }
    }

    // Falls back to the first image as the icon when the image list is not empty.
    if (adView.getIconView() != null && nativeAppAd.getIcon() != null) {
      // An ad with no icon and one image shows that image both as the icon here and as the cover
      // below.
      loadImage(nativeAppAd.getIcon().getUri(), (ImageView) adView.getIconView(), 2, templateId,
          context, false);
    } else if (!nativeAppAd.getImages().isEmpty() && nativeAppAd.getImages().get(0) != null
        && adView.getIconView() != null) {
      loadImage(nativeAppAd.getImages().get(0).getUri(), (ImageView) adView.getIconView(), 2,
          templateId, context, false);
    }

    List<AdImage> images = nativeAppAd.getImages();
    if (images.size() > 0) {
        ImageView imageView = (ImageView) adView.getImageView();
       // For a video ad no ImageView was registered, so this cover load is skipped and the
       // MediaView shows the media.
       if (adView.getImageView() != null) {
        loadImage(images.get(0).getUri(), imageView, 1, templateId, context, true);
      }
    }
    if (store != null) {
      if (adView.getStoreView() != null) {
        // INVISIBLE keeps the store view's space in the layout, so the layout does not shift when
        // an ad lacks a store.
        if (nativeAppAd.getStore() == null) {
          adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
          adView.getStoreView().setVisibility(View.VISIBLE);
          ((TextView) adView.getStoreView()).setText(nativeAppAd.getStore());
        }
      }
    }

    // The rating is filled only if a rating view is registered on adView, and that view must be a
    // RatingBar.
    if (adView.getStarRatingView() != null) {
      if (nativeAppAd.getStarRating() == null) {
        adView.getStarRatingView().setVisibility(View.INVISIBLE);
      } else {
        RatingBar starRatingView = (RatingBar) adView.getStarRatingView();
        starRatingView.setRating(nativeAppAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
      }
    }
    // Runs after every asset view is assigned and filled, so the ad is attached to the finished
    // view.
    adView.setNativeAd(nativeAppAd);
    AdLog2.log(AdLog2.LOG_TAG, "ADMOB setNativeAd app view   time:   " + currentTime);
  }

  /**
   * Glide loads asynchronously and shows the ad_cover_back_new placeholder until the image
   * arrives. url must be non-null because it is converted first, while a null img returns before
   * any load.
   */
  public void loadImage(Uri url, ImageView img, int type, int templateId, Context mContext, boolean isCover) {
    String mUrl = url.toString();
    AdLog2.logDebug(AdLog2.LOG_TAG, "admob url:" + mUrl);
    if (img == null) {
      return;
    }
    ((RequestBuilder) Glide.with(mContext)
        .load(mUrl).placeholder(R.drawable.ad_cover_back_new))
        .into(img);
    // Made visible at once so the placeholder shows during the load.
    img.setVisibility(View.VISIBLE);
  }
}
