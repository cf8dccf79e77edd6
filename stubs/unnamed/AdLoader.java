// Stand-in for TikTok/Pangle's ad loader (com.bytedance.sdk.openadsdk.TTAdNative), named AdLoader
// in this project.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load answers on the main looper: an empty placement id fails with no fill; any other id
 * loads the requested number of ads made from the request.
 */
public class AdLoader {
    public static final int ERROR_NO_FILL = 20001;

    public interface BannerLoadListener {
        void onError(int code, String message);

        void onAdLoaded(BannerAd ad);
    }

    public interface FullScreenLoadListener {
        void onError(int code, String message);

        void onAdLoaded(FullScreenAd ad);
    }

    public interface FullVideoLoadListener {
        void onError(int code, String message);

        void onAdLoaded(FullVideoAd ad);

        void onVideoCached();
    }

    public interface NativeLoadListener {
        void onError(int code, String message);

        void onAdLoaded(List<NativeAd2> ads);
    }

    public interface FeedLoadListener {
        void onError(int code, String message);

        void onAdLoaded(List<FeedAd> ads);
    }

    public interface ExpressLoadListener {
        void onError(int code, String message);

        void onAdLoaded(List<ExpressAd> ads);
    }

    public interface SplashLoadListener {
        void onError(int code, String message);

        void onTimeout();

        void onAdLoaded(SplashAd ad);
    }

    /** Delivers one load result on the main looper. */
    private abstract static class Answer implements Runnable {
        final LoadRequest request;

        Answer(LoadRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(request.placementId) || request.adCount <= 0) {
                fail(ERROR_NO_FILL, "no fill");
            } else {
                fill();
            }
        }

        abstract void fail(int code, String message);

        abstract void fill();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    AdLoader(Context context) {
        this.context = context;
    }

    public void loadFullVideoAd(LoadRequest request, final FullVideoLoadListener listener) {
        handler.post(new Answer(request) {
            @Override
            void fail(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            void fill() {
                listener.onAdLoaded(new FullVideoAd(context, request.placementId));
                listener.onVideoCached();
            }
        });
    }

    public void loadFullScreenAd(LoadRequest request, final FullScreenLoadListener listener) {
        handler.post(new Answer(request) {
            @Override
            void fail(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            void fill() {
                listener.onAdLoaded(new FullScreenAd(context, request.placementId));
            }
        });
    }

    public void loadFeedAd(LoadRequest request, final FeedLoadListener listener) {
        handler.post(new Answer(request) {
            @Override
            void fail(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            void fill() {
                List<FeedAd> ads = new ArrayList<>();
                for (int i = 0; i < request.adCount; i++) {
                    ads.add(new FeedAd(context, request.placementId));
                }
                listener.onAdLoaded(ads);
            }
        });
    }

    public void loadExpressFeedAd(LoadRequest request, ExpressLoadListener listener) {
        loadExpress(request, listener);
    }

    public void loadExpressNativeAd(LoadRequest request, ExpressLoadListener listener) {
        loadExpress(request, listener);
    }

    public void loadExpressInterstitialAd(LoadRequest request, ExpressLoadListener listener) {
        loadExpress(request, listener);
    }

    private void loadExpress(LoadRequest request, final ExpressLoadListener listener) {
        handler.post(new Answer(request) {
            @Override
            void fail(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            void fill() {
                List<ExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < request.adCount; i++) {
                    ads.add(new ExpressAd(context, request));
                }
                listener.onAdLoaded(ads);
            }
        });
    }

    public void loadBannerAd(LoadRequest request, final BannerLoadListener listener) {
        handler.post(new Answer(request) {
            @Override
            void fail(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            void fill() {
                listener.onAdLoaded(new BannerAd(context, request.placementId));
            }
        });
    }

    public void loadSplashAd(LoadRequest request, final SplashLoadListener listener) {
        handler.post(new Answer(request) {
            @Override
            void fail(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            void fill() {
                listener.onAdLoaded(new SplashAd(context, request.placementId));
            }
        });
    }
}
