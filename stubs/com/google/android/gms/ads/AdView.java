/* Stand-in for the ads SDK (play-services-ads is not served here): a plain, empty banner view. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request; there is no ad network, so the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
