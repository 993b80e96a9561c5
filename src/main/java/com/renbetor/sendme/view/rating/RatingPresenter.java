/*
 * Presenter for the rating screen that reads and writes the app rating through UserSharedPrefs. On
 * bindView it sends the stored rating to the view, so the stars match the saved value as soon as
 * the screen appears.
 */
package com.renbetor.sendme.view.rating;

import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;
import com.renbetor.sendme.view.base.BasePresenter;

import javax.inject.Inject;

/**
 * Презентор для рейтинга
 */
public class RatingPresenter extends BasePresenter<IRatingView> {

    UserSharedPrefs prefs;

    @Inject
    public RatingPresenter(Authenticator authenticator, UserSharedPrefs userSharedPrefs) {
        super(authenticator);

        this.prefs = userSharedPrefs;
    }

    @Override
    public void bindView(IRatingView view) {

        super.bindView(view);

        // показать текущую рейтинг
        int rating = getAppRating();
        // A rating of zero or below is not drawn, so the stars stay as the layout defines them.
        if (rating > 0) {
            view.setRatingImage(rating);
        }
    }

    public int getAppRating() {

        return prefs.getAppRating();
    }

    public void setAppRating(int rating) {

        prefs.setAppRating(rating);
    }

}
