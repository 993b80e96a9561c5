/*
 * Chooses the banner image. If getBannerDrawableRes returns a positive id, that local drawable is
 * used; otherwise the image at getMasterpassBannerUrl is downloaded with Picasso and scaled to the
 * view's banner width. Both getters come from BaseMasterpassPresenter. The Picasso Target is kept
 * in a field so unbindView can cancel it, and because Picasso holds targets only weakly, a target
 * with no other reference could be collected before the load ends.
 */
package com.renbetor.sendme.view.masterpass;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import javax.inject.Inject;

public class MasterpassBannerPresenter extends BaseMasterpassPresenter<IMasterpassBannerView> implements IMasterpassBannerPresenter {

    private Target bannerTarget;

    @Inject
    public MasterpassBannerPresenter(Authenticator authenticator, IMasterpassLogic masterpassLogic, IMenuTemplatesLogic menuTemplatesLogic) {
        super(authenticator, masterpassLogic, menuTemplatesLogic);
    }

    @Override
    public void unbindView() {
        // The banner's load ends with the view. onResume loads it again.
        if (bannerTarget != null) {
            Picasso.get().cancelRequest(bannerTarget);
            bannerTarget = null;
        }
        super.unbindView();
    }

    @Override
    public void loadBanner() {
        final int bannerDrawableRes = getBannerDrawableRes();
        // A value of 0 or below means there is no local banner, so the URL path is tried.
        if (bannerDrawableRes > 0) {
            view.setBannerImage(view.context().getDrawable(bannerDrawableRes));
        } else {
            final String masterpassBannerUrl = getMasterpassBannerUrl();
            // With a null URL nothing is loaded, and the view keeps whatever image it already had.
            if (masterpassBannerUrl != null) {
                Picasso.get().load(masterpassBannerUrl).into(bannerTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            final int alphaWidth = view.getBannerWidth();
                            // The width is set to the view's width and the height is scaled by the
                            // same ratio. For example, a 600x200 bitmap and a width of 1032 give a
                            // ratio of 1.72, so the height is round(344.0) = 344 and the result is
                            // 1032x344. Passing false turns off filtering while scaling.
                            bitmap = Bitmap.createScaledBitmap(
                                    bitmap,
                                    alphaWidth,
                                    Math.round(bitmap.getHeight() * ((float) alphaWidth / width)),
                                    false);
                        }
                        view.setBannerImage(new BitmapDrawable(view.context().getResources(), bitmap));
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // The placeholder can be null; setBannerImage ignores null, so the old
                        // image stays.
                        view.setBannerImage(placeHolderDrawable);
                    }

                    // On failure the view keeps whatever onPrepareLoad last showed.
                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }
                });

            }
        }
    }
}
