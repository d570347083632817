// Stand-in for com.vapp.admoblibrary.ads.AdCallback of the unserved vapp admob library:
// the listener of an interstitial that is loaded and shown in one call.
package com.vapp.admoblibrary.ads;

public interface AdCallback {
    void onAdClosed();

    void onAdFail();
}
