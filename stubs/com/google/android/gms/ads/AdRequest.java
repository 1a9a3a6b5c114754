/* Stand-in for AdMob's ad request, which is not served here: AdManager only builds one. */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
