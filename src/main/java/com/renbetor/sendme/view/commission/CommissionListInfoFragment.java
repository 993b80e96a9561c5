/*
 * Shows one list screen of the commission menu and opens a deeper screen when a row is tapped.
 * onViewCreated sets up a two-line adapter with a click listener, then parses the full menu from
 * "commissionMenu" and the current screen from "currentScreen". It then fills the title, header,
 * footer and rows. On a tap, the row id selects an entry in the full menu's commission map, and
 * that entry's screen_type picks the next fragment. Each next fragment receives the unchanged full
 * menu string plus its own screen JSON, so menus can nest. Bound views are released in
 * onDestroyView.
 */
package com.renbetor.sendme.view.commission;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.commission.model.ComissionMenu;
import com.renbetor.sendme.view.commission.model.CommissionListInfoScreen;
import com.renbetor.sendme.view.commission.model.CommissionScreenType;
import com.renbetor.sendme.view.commission.model.CommissionSelectItem;
import com.renbetor.sendme.view.select.listadapter.CustomRowListAdapter;
import com.renbetor.sendme.view.select.model.ICustomSelectItem;

public class CommissionListInfoFragment extends BaseFragment {

    @BindView(R.id.tabbar_title)            TextView        tabbarTitle;
    @BindView(R.id.rootview)                View            rootView;
    @BindView(R.id.fr_commission_main__header) TextView     header;
    @BindView(R.id.fr_commission_main__ctypelist) RecyclerView listView;
    @BindView(R.id.fr_commission_main__footer) TextView     footer;

    private CustomRowListAdapter adapter;

    /**
     * The raw string is kept so it can be handed unchanged to the next fragment. The parsed menu
     * serves the id lookups in the click handler.
     */
    String commissionMenuStr;
    ComissionMenu commissionMenuList;
    private Unbinder unbinder;

    public static CommissionListInfoFragment newInstance(String commissionMenu, String currentScreen) {
        CommissionListInfoFragment fragment = new CommissionListInfoFragment();
        Bundle args = new Bundle();
        args.putString("commissionMenu", commissionMenu);  // complete list
        args.putString("currentScreen", currentScreen);  // current screen
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_commission_list_info, container, false);
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CustomRowListAdapter(CustomRowListAdapter.ListType.TWO_ROW_VALUE);
        // The listener reads commissionMenuList only when a row is clicked, by which time the menu
        // has been parsed further down this method.
        adapter.setOnItemClickListener(new CustomRowListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, ICustomSelectItem item) {
                // The cast requires every row in this adapter to be a CommissionSelectItem. Any
                // other item type throws ClassCastException.
                CommissionSelectItem commissionSelectItem = (CommissionSelectItem)item;
                if (!TextUtils.isEmpty(commissionSelectItem.getId())) {
                    // The commission map holds untyped objects, so a missing id simply yields null
                    // and the tap does nothing.
                    Object commissionSelectItemObj = commissionMenuList.getCommission().get(commissionSelectItem.getId());
                    if (commissionSelectItemObj != null) {
                        Gson gson = new Gson();
                        // Writing the entry back to JSON and reading it as CommissionScreenType
                        // turns whatever object the map holds into the typed model.
                        String commissionSelectItemStr = gson.toJson(commissionSelectItemObj);
                        final CommissionScreenType commissionScreen = gson.fromJson(commissionSelectItemStr, CommissionScreenType.class);
                        if (!TextUtils.isEmpty(commissionScreen.getScreen_type())) {

                            // The event name is built from the row id. For example, id "cards"
                            // logs "commission_cards_tap". Logging happens before the switch, so
                            // an unrecognised screen type is still logged but opens nothing.
                            Application.applicationComponent().analytics().logClickEvent("commission_" + commissionSelectItem.getId() + "_tap");

                            switch (commissionScreen.getScreen_type()) {
                                // Both list types open SimpleListWithIconFragment, which also
                                // receives the row id and the type string.
                                case "list_with_icons":
                                case "simple_list":
                                    openFragment(SimpleListWithIconFragment.newInstance(commissionMenuStr, gson.toJson(commissionScreen.getScreen()), commissionSelectItem.getId(), commissionScreen.getScreen_type()));
                                    break;
                                case "list_with_info":
                                    // Opens another instance of this fragment with the nested
                                    // screen, so list screens can chain to any depth.
                                    openFragment(CommissionListInfoFragment.newInstance(commissionMenuStr, gson.toJson(commissionScreen.getScreen())));
                                    break;
                                case "commission_info":
                                    openFragment(CommissionInfoFragment.newInstance(commissionMenuStr, gson.toJson(commissionScreen.getScreen())));
                                    break;
                            }
                        }
                    }
                }
            }
        });
        listView.setAdapter(adapter);

        Gson gson = new Gson();
        if (getArguments() != null && getArguments().containsKey("commissionMenu")) {
            commissionMenuStr = getArguments().getString("commissionMenu");  // complete list
            commissionMenuList = gson.fromJson(commissionMenuStr, ComissionMenu.class);
        }

        // The screen is read independently of the menu. Without a parsed screen, the views keep
        // their layout state and the list stays empty.
        if (getArguments().containsKey("currentScreen")) {
            CommissionListInfoScreen currentMenu = gson.fromJson(getArguments().getString("currentScreen"), CommissionListInfoScreen.class);
            if (currentMenu != null) {
                // The root becomes visible only after a screen has parsed. Header and footer are
                // hidden when their text is null or empty.
                rootView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(currentMenu.getTitle()))
                    tabbarTitle.setText(currentMenu.getTitle());
                if (!TextUtils.isEmpty(currentMenu.getHeader()))
                    header.setText(currentMenu.getHeader());
                else header.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(currentMenu.getFooter()))
                    footer.setText(currentMenu.getFooter());
                else footer.setVisibility(View.GONE);
                adapter.addItems(currentMenu.getList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

}
