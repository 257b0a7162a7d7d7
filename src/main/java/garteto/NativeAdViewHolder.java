/*
 * Casts the inflated row to NativeAdView, so the root of ad_unified_list must be one. It registers
 * each asset view once per holder, so the Google Mobile Ads SDK knows which child shows which
 * asset. Filling those views with an ad and attaching the ad is done by the code that binds the
 * row through getAdView.
 */
package garteto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.maxx.multimedia.atomx.R;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A native ad row: registers the asset views of ad_unified_list with its NativeAdView.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private final NativeAdView adView;

    public NativeAdViewHolder(View view) {
        super(view);
        adView = (NativeAdView) view;
        adView.setHeadlineView(view.findViewById(R.id.ad_headline));
        adView.setBodyView(view.findViewById(R.id.ad_body));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        adView.setIconView(view.findViewById(R.id.ad_icon));
        adView.setPriceView(view.findViewById(R.id.ad_price));
        adView.setStoreView(view.findViewById(R.id.ad_store));
        adView.setStarRatingView(view.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
