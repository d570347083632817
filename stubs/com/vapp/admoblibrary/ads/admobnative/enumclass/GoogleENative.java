// Stand-in for com.vapp.admoblibrary.ads.admobnative.enumclass.GoogleENative of the unserved vapp
// admob library: the size of a native ad's layout.
package com.vapp.admoblibrary.ads.admobnative.enumclass;

public enum GoogleENative {
    UNIFIED_MEDIUM
}
