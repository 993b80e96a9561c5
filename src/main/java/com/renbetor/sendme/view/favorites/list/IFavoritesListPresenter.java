/*
 * Contract between the favorites screen and its presenter: reload the list, open a favorite for
 * payment, delete it, or rename it by id.
 */
package com.renbetor.sendme.view.favorites.list;

import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.view.base.IBasePresenter;

public interface IFavoritesListPresenter extends IBasePresenter<IFavoritesListView>
{
    void updateFavorites();

    void getFavoriteDetails(TemplateDTO favData);

    void deleteFavorite(TemplateDTO favData);

    /**
     * The name becomes the favorite's new title.
     */
    void editFavorite(String id, String name);
}
