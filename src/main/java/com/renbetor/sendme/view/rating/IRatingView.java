package com.renbetor.sendme.view.rating;

import android.view.View;

import com.renbetor.sendme.view.base.IBaseView;

/**
 * Rating view; ratings run from 1 to 5, one per star.
 */
public interface IRatingView extends IBaseView {

    /**
     * Вызвать диалог отправки комментария оценки
     */
    void clickOnStar(View view);

    /**
     * Назначить картинку оценки приложения
     * @param rating int
     */
    void setRatingImage(int rating);
}
