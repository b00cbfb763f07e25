// Stand-in for the ad service's AdRequest (not served here; an ad service is not rebuilt).
// An empty request, made through its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
