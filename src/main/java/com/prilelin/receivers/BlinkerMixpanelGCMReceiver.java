/*
 * Extends Mixpanel's push receiver to add an icon-name extra to each incoming intent before the
 * library handles it.
 */
package com.prilelin.receivers;

import android.content.Context;
import android.content.Intent;

import com.mixpanel.android.mpmetrics.GCMReceiver;

public class BlinkerMixpanelGCMReceiver extends GCMReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.putExtra("mp_icnm", "blinker_icon");
        super.onReceive(context, intent);
    }
}
