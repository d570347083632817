// Stand-in for com.vapp.admoblibrary.ads.AdCallbackNew of the unserved vapp admob library:
// the listener of showing an interstitial that was loaded before.
package com.vapp.admoblibrary.ads;

public interface AdCallbackNew {
    void onAdShowed();

    void onAdClosed();

    void onEventClickAdClosed();

    void onAdFail();
}
