// Stand-in for the ad service's controller, which is not rebuilt: it takes the calls that
// CommonMethods.loadAd makes and shows no ad.
package com.nwrmrlgwbsxevmw;

import android.content.Context;

public class AdController {

    public AdController(Context context, String adId) {
    }

    public void loadNotification() {
    }
}
