/*
 * Loads the commission menu for the commission screens and turns taps on menu items into
 * navigation. loadScreen fetches the menu JSON through IMenuTemplatesLogic with the base class's
 * progress settings, and handleCommissionMenu parses it, keeps both the raw string and the parsed
 * ComissionMenu, and hands the named screen to the view. onClickItem relies on that stored menu:
 * it looks up the tapped item's id, reads its screen_type and opens the matching fragment, passing
 * the raw menu string along so later screens can resolve their own items.
 */
package com.renbetor.sendme.view.commission;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renbetor.openapi.Authenticator;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.commission.model.ComissionMenu;
import com.renbetor.sendme.view.commission.model.CommissionListInfoScreen;
import com.renbetor.sendme.view.commission.model.CommissionScreenType;
import com.renbetor.sendme.view.commission.model.CommissionSelectItem;

public class CommissionMainPresenter extends BasePresenter<ICommissionView> implements ICommissionMainPresenter {

    /**
     * Parsed menu and its raw JSON, set together in handleCommissionMenu and read by onClickItem.
     */
    ComissionMenu commissionMenuList;
    String commissionMenuStr;

    IMenuTemplatesLogic menuTemplate;

    /**
     * Counter that limits handleCommissionMenu to one fallback re-read from the app file per call.
     */
    private int rereadmenu = 0;

    public CommissionMainPresenter(Authenticator authenticator, IMenuTemplatesLogic menuTemplate) {
        super(authenticator);
        this.menuTemplate = menuTemplate;
    }

    @Override
    public void bindView(ICommissionView view) {
        super.bindView(view);
    }

    @Override
    public void loadScreen(String screenName) {

        // The subscription is kept in the base class's compositeSubscription; errors go to
        // handleError.
        compositeSubscription.add(
                menuTemplate
                        .getCommissionMenu(view.context())
                        .compose(setDefaultSettingsWithProgress())
                        .subscribe(
                                commissionMenu -> {
                                    handleCommissionMenu(commissionMenu, screenName);
                                },
                                throwable -> {
                                    handleError(throwable);
                                })
        );
    }

    @Override
    public void onClickItem(CommissionSelectItem commissionItem) {
        if (!TextUtils.isEmpty(commissionItem.getId())) {
            Object screenConfigObject = commissionMenuList.getCommission().get(commissionItem.getId());

            if (screenConfigObject != null) {
                Gson gson = new Gson();
                // The map value is untyped, so it is written back to JSON and parsed as
                // CommissionScreenType to reach screen_type and the nested screen.
                CommissionScreenType screenType = gson.fromJson(gson.toJson(screenConfigObject), CommissionScreenType.class);

                if (!TextUtils.isEmpty(screenType.getScreen_type())) {

                    Application.applicationComponent().analytics().logClickEvent("commission_" + commissionItem.getId() + "_tap");

                    // Both list_with_icons and simple_list open SimpleListWithIconFragment, which
                    // receives the type to style itself; any other screen_type opens nothing after
                    // the analytics event is logged.
                    switch (screenType.getScreen_type()) {

                        case "list_with_info":
                            view.openFragment(CommissionListInfoFragment.newInstance(commissionMenuStr, gson.toJson(screenType.getScreen())));
                            break;

                        case "commission_info":
                            view.openFragment(CommissionInfoFragment.newInstance(commissionMenuStr, gson.toJson(screenType.getScreen())));
                            break;

                        case "list_with_icons":
                        case "simple_list":
                            view.openFragment(SimpleListWithIconFragment.newInstance(commissionMenuStr, gson.toJson(screenType.getScreen()), commissionItem.getId(), screenType.getScreen_type()));
                            break;
                    }
                }
            }
        }
    }

    public void handleCommissionMenu(String commissionMenu,String screenName){

        Gson gson = new Gson();

        commissionMenuStr = commissionMenu;
        commissionMenuList = gson.fromJson(commissionMenuStr, ComissionMenu.class);

        if (commissionMenuList != null) {
            // When the name is absent, get returns null, toJson turns that into the JSON null and
            // fromJson gives null, which the next line handles.
            CommissionScreenType screenType = gson.fromJson(gson.toJson(commissionMenuList.getCommission().get(screenName)), CommissionScreenType.class);
            CommissionListInfoScreen currentScreen = screenType == null ? null : gson.fromJson(gson.toJson(screenType.getScreen()), CommissionListInfoScreen.class);

            if (currentScreen != null) {
                view.updateCommissionListInfo(currentScreen);
                rereadmenu = 0;
            } else {
                //TODO надо проверить..потом..когда будет совсем плохо
                if(rereadmenu == 0){
                    // Example: the first call finds no screen, so the counter goes from 0 to 1,
                    // the menu is re-read from the app file and handled again; if that copy also
                    // lacks the screen, the nested call sees 1 and does not recurse, and both
                    // calls reset the counter to 0, leaving the view unchanged.
                    rereadmenu++;
                    commissionMenu = menuTemplate.readCommissionMenuFromAppFile(view.context());
                    handleCommissionMenu(commissionMenu,screenName);
                }
                rereadmenu = 0;
                // return menu from file and update menu
            }
        }
    }
}
