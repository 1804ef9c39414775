// Stand-in for the Facebook Audience Network banner (an ad service is not rebuilt): no ad service is
// reached, so loadAd() reports an error to its listener on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> listener.onError(this, new AdError()));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
