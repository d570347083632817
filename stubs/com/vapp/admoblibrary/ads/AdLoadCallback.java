// Stand-in for com.vapp.admoblibrary.ads.AdLoadCallback of the unserved vapp admob library:
// the listener of loading an interstitial.
package com.vapp.admoblibrary.ads;

public interface AdLoadCallback {
    void onAdLoaded();

    void onAdFail();
}
