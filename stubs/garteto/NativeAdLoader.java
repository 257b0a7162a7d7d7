package garteto;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the ads SDK's native ad loader (ad services are not rebuilt here): a load answers
 * "no fill" unless a test made AdRequest fill; then it hands the listener the number of ads asked
 * for, one after the other, and is loading until the last one.
 */
public class NativeAdLoader {
    private final OnNativeAdLoadedListener listener;
    private boolean loading = false;

    private NativeAdLoader(OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAds(AdRequest request, int count) {
        loading = true;
        request.answer(() -> {
            for (int i = 1; i <= count; i++) {
                loading = i < count;
                listener.onNativeAdLoaded(new NativeAd("Stand-in ad " + i, "An ad from the stand-in.", "Open"));
            }
        }, () -> loading = false);
    }

    public boolean isLoading() {
        return loading;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Builder {
        private OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder withListener(OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
