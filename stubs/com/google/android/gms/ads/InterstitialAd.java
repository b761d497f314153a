// Stand-in for the ads SDK's full-screen ad. It fetches nothing: loadAd() readies one show, and
// show() uses it up, logs that it was shown and, having no screen to show, closes at once. Like
// the real SDK, a show with no ad loaded only logs that.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdRequest request;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // No check here; the SDK throws when the unit ID is unset.
        this.request = request;
    }

    public void show() {
        if (request == null) {
            Log.w("Ads", "The interstitial " + adUnitId + " has not loaded.");
            return;
        }
        request = null;
        Log.i("Ads", "The interstitial " + adUnitId + " was shown and closed.");
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
