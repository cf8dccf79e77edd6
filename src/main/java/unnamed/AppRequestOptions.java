package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own request options type (what Glide's annotation processor names GlideOptions);
 * ImageRequestManager keeps every options object it is given as one of these.
 */
public final class AppRequestOptions extends RequestOptions {
}
