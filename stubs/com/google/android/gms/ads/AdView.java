// Stand-in for the ad service's AdView (not served here; an ad service is not rebuilt).
// An empty FrameLayout that layouts can hold: with no ad it takes no room; loading an ad shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
