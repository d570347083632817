// Stand-in for com.vapp.admoblibrary.ads.NativeAdCallback of the unserved vapp admob library:
// the listener of loading a native ad into a container.
package com.vapp.admoblibrary.ads;

public interface NativeAdCallback {
    void onNativeAdLoaded();

    void onAdFail();
}
