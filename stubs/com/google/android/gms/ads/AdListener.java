// Stand-in for the ads SDK's ad event listener: only the close event that the app uses.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
