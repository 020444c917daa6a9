// Stand-in for the Google Mobile Ads SDK's AdRequest (not served by any registry here): an empty
// request, built as AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
