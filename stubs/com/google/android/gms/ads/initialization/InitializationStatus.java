/* Stand-in for the ads SDK (play-services-ads is not served here): the result of MobileAds.initialize. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
