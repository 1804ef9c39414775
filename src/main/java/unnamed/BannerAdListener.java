/*
 * Changes only the visibility of the editor's bannerBottom view as the ad result arrives. GONE,
 * unlike INVISIBLE, also gives the banner's space back to the layout when no ad loads.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.garneren.studio.photo.collage.MirrorPhotoEditor.Activities.Editor_Activity;

/** Shows the banner when an ad loads and hides it when none comes. */
public class BannerAdListener implements AdListener {
    public final Editor_Activity activity;

    public BannerAdListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.bannerBottom.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.activity.bannerBottom.setVisibility(View.VISIBLE);
    }
}
