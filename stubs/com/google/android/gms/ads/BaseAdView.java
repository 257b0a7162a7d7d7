package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import garteto.AdRequest;
import garteto.AdSize;

/**
 * Stand-in for the ads SDK's banner base view (ad services are not rebuilt here): a load that
 * fills shows a plain "Ad" strip; one that does not fill leaves the view empty.
 */
public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        TextView strip = new TextView(getContext());
        strip.setText("Ad");
        strip.setBackgroundColor(Color.LTGRAY);
        strip.setTextColor(Color.BLACK);
        request.answer(() -> addView(strip), () -> { });
    }
}
