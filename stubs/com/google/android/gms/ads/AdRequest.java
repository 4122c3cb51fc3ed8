// Stand-in for Google Mobile Ads' AdRequest (not served by Maven Central): an empty request, no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * This Builder has no setters, unlike the real one (addKeyword, for example).
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
