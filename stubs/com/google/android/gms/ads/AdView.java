// Stand-in for the ads SDK's banner: a plain grey placeholder where the banner goes. It fetches
// and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        // No check here; the SDK throws if ad size or unit ID is unset.
        this.request = request;
    }
}
