/*
 * Five-star rating screen. The presenter is injected in onCreate and bound in onViewCreated, when
 * it draws the saved rating. A tap on any star logs an analytics click event and, if the tapped
 * value differs from the stored rating, saves it through the presenter and redraws the stars.
 * Tapping star four or five with a new value also opens SendRatingDialogFragment, while tapping
 * the value already stored changes nothing.
 */
package com.renbetor.sendme.view.rating;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;

import javax.inject.Inject;

/**
 * 5 кнопок с рейтингом
 */
public class RatingFragment extends BaseFragment implements IRatingView {

    @Inject RatingPresenter presenter;

    @BindView(R.id.fr_rating_star1) protected ImageView start1;
    @BindView(R.id.fr_rating_star2) protected ImageView start2;
    @BindView(R.id.fr_rating_star3) protected ImageView start3;
    @BindView(R.id.fr_rating_star4) protected ImageView start4;
    @BindView(R.id.fr_rating_star5) protected ImageView start5;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onViewCreated uses presenter.
        Application.applicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_rating, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The presenter may call setRatingImage right away, so the star fields must already be
        // bound when this runs.
        presenter.bindView(this);
    }

    /**
     * Maps a star number from 1 to 5 to its view; any other number gives null.
     */
    private ImageView getStarView(int i) {
        switch (i) {
            case 1: return start1;
            case 2: return start2;
            case 3: return start3;
            case 4: return start4;
            case 5: return start5;
        }
        return null;
    }

    @Override
    @OnClick({R.id.fr_rating_star1, R.id.fr_rating_star2, R.id.fr_rating_star3, R.id.fr_rating_star4, R.id.fr_rating_star5})
    public void clickOnStar(View view) {

        switch (view.getId()) {
            case R.id.fr_rating_star1:
                setRatingIfDiff(1);
                break;
            case R.id.fr_rating_star2:
                setRatingIfDiff(2);
                break;
            case R.id.fr_rating_star3:
                setRatingIfDiff(3);
                break;
            case R.id.fr_rating_star4:
                // Only ratings 4 and 5 open the comment dialog, and only when the rating actually
                // changed.
                if (setRatingIfDiff(4)) {

                    showDialog(4);
                }
                break;
            case R.id.fr_rating_star5:
                if (setRatingIfDiff(5)) {

                    showDialog(5);
                }
                break;
        }
    }

    /**
     * Logs the click on every tap, including a repeat, under a name such as about_mark_3; returns
     * true only when the new rating was stored and drawn.
     */
    private boolean setRatingIfDiff(int rating) {

        Application.applicationComponent().analytics().logClickEvent("about_mark_" + rating);
        if (presenter.getAppRating() != rating) {

            presenter.setAppRating(rating);
            setRatingImage(rating);
            return true;
        }

        return false;
    }

    private void showDialog(int rating) {

        SendRatingDialogFragment fragment = SendRatingDialogFragment.newInstance();
        fragment.show(getFragmentManager(), fragment.getClass().getSimpleName());
    }

    @Override
    public void setRatingImage(int rating) {

        // тапнул
        for (int i = 1; i <= rating; i++) {
            // Stars 1 through rating become active; for example, a rating of 3 fills stars 1 to 3.
            getStarView(i).setImageResource(R.drawable.icon_star_active);
        }

        // остальное "сброс" до пустого значка
        if (rating < 5) {
            // Stars after the rating get the empty icon: a rating of 3 resets stars 4 and 5, and a
            // rating of 0 resets all five.
            for (int i = rating + 1; i <= 5; i++) {
                getStarView(i).setImageResource(R.drawable.icon_star);
            }
        }
    }

}
