// Stand-in for the ad service's MobileAds (not served here; an ad service is not rebuilt).
// It only takes the call that the app makes at start and serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
