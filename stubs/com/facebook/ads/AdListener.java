// Stand-in for the Facebook Audience Network listener: told whether an ad loaded or failed.
package com.facebook.ads;

/**
 * Two callbacks only; the library's listener also has onAdClicked and onLoggingImpression.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
