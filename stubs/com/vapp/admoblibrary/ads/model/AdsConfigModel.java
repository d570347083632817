// Stand-in for com.vapp.admoblibrary.ads.model.AdsConfigModel of the unserved vapp admob library:
// the body type of Api.getAdsConfig. No caller reads a field of it.
package com.vapp.admoblibrary.ads.model;

public class AdsConfigModel {
}
