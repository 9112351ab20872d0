/* Stand-in for the ads SDK (play-services-ads is not served here): a request carries no options. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
