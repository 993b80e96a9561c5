/*
 * Shows a nested commission screen whose data arrives entirely through fragment arguments: the
 * full menu JSON, this screen's JSON, the screen name and its screen_type. onViewCreated parses
 * the screen into a SimpleListWithIconScreen, hides the header and footer, sets the tab bar title
 * and fills the list, prefixing icon names for two card screens. Item taps reparse the stored menu
 * JSON, look up the tapped id and open the next fragment by screen_type, including another
 * instance of this class, so screens nest as deep as the menu describes. onDestroyView releases
 * the bindings kept in unbinder.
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
import com.renbetor.sendme.view.commission.model.CommissionScreenType;
import com.renbetor.sendme.view.commission.model.CommissionSelectItem;
import com.renbetor.sendme.view.commission.model.SimpleListWithIconScreen;
import com.renbetor.sendme.view.select.listadapter.CustomRowListAdapter;
import com.renbetor.sendme.view.utils.ResourceUtils;

import java.util.List;

public class SimpleListWithIconFragment extends BaseFragment{

    /**
     * Menu parsed on each tap from commissionMenuStr, which onViewCreated copies from the
     * arguments.
     */
    ComissionMenu commissionMenuList;
    String commissionMenuStr;

    @BindView(R.id.rootview)
    View rootView;

    @BindView(R.id.fr_commission_main__header)
    TextView header;

    @BindView(R.id.fr_commission_main__ctypelist)
    RecyclerView listView;

    @BindView(R.id.fr_commission_main__footer)
    TextView footer;

    @BindView(R.id.tabbar_title)
    TextView tabbarTitle;

    @BindView(R.id.fr_commission_main__toplistline)
    View topListLine;

    @BindView(R.id.fr_commission_main_btmlistline)
    View btmListLine;

    private CustomRowListAdapter adapter;

    private Unbinder unbinder;

    /**
     * menu is the whole menu JSON, screen this screen's JSON, screenName the menu key that led
     * here and screenType its screen_type; onViewCreated reads each back under the same key.
     */
    public static SimpleListWithIconFragment newInstance(String menu,String screen,String screenName,String screenType) {
        SimpleListWithIconFragment fragment = new SimpleListWithIconFragment();
        Bundle buddle = new Bundle();
        buddle.putString("commissionMenu", menu);
        buddle.putString("currentScreen", screen);
        buddle.putString("screenName", screenName);
        buddle.putString("screenType", screenType);

        fragment.setArguments(buddle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_list_info, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CustomRowListAdapter(CustomRowListAdapter.ListType.DEFAULT);

        adapter.setOnItemClickListener((itemView, item) -> {

            CommissionSelectItem commissionItem = (CommissionSelectItem) item;

            if (!TextUtils.isEmpty(commissionItem.getId())) {

                Gson gson = new Gson();

                // The menu is reparsed on every tap rather than cached, so the lookup always uses
                // the commissionMenuStr taken from the arguments.
                commissionMenuList = gson.fromJson(commissionMenuStr, ComissionMenu.class);

                Object screenConfigObject = commissionMenuList.getCommission().get(commissionItem.getId());

                if (screenConfigObject != null) {

                    CommissionScreenType screenType = gson.fromJson(gson.toJson(screenConfigObject), CommissionScreenType.class);

                    if (!TextUtils.isEmpty(screenType.getScreen_type())) {

                        Application.applicationComponent().analytics().logClickEvent("commission_" + commissionItem.getId() + "_tap");

                        switch (screenType.getScreen_type()) {

                            case "list_with_info":
                                openFragment(CommissionListInfoFragment.newInstance(commissionMenuStr, gson.toJson(screenType.getScreen())));
                                break;

                            case "commission_info":
                                // This case passes two extra arguments: the literal "title" and
                                // the tapped item's title.
                                openFragment(CommissionInfoFragment.newInstance(commissionMenuStr, gson.toJson(screenType.getScreen()),"title",item.getTitle()));
                                break;

                            case "list_with_icons":
                            case "simple_list":
                                // Opens another instance of this fragment for the nested screen,
                                // carrying the same menu string down.
                                openFragment(newInstance(commissionMenuStr, gson.toJson(screenType.getScreen()), commissionItem.getId(), screenType.getScreen_type()));
                                break;
                        }
                    }
                }
            }

        });

        // The adapter obtains the context through this callback, so it gets whatever getContext()
        // returns at the moment it asks.
        adapter.setContextListener(() -> getContext());


        listView.setAdapter(adapter);

        Gson gson = new Gson();

        if ((getArguments() != null) && getArguments().containsKey("commissionMenu")) {
            commissionMenuStr = getArguments().getString("commissionMenu");
        }

        // For list_with_icons the top and bottom separator lines are hidden and the adapter is
        // told to draw a line under the last row instead.
        if (getArguments().containsKey("screenType") && "list_with_icons".equals(getArguments().getString("screenType"))) {
            topListLine.setVisibility(View.GONE);
            btmListLine.setVisibility(View.GONE);

            adapter.setShowLastLine();
        }

        if ((getArguments() != null) && getArguments().containsKey("currentScreen")) {

            // Gson returns null for null or empty JSON text, which the check below covers.
            SimpleListWithIconScreen currentScreen = gson.fromJson(getArguments().getString("currentScreen"), SimpleListWithIconScreen.class);

            if (currentScreen != null) {

                if (!TextUtils.isEmpty(currentScreen.getTitle())) {
                    tabbarTitle.setText(currentScreen.getTitle());
                }


                // The root view becomes visible only once a screen has been parsed; header and
                // footer stay hidden on this screen.
                rootView.setVisibility(View.VISIBLE);
                header.setVisibility(View.GONE);
                footer.setVisibility(View.GONE);

                List<CommissionSelectItem> l = currentScreen.getList();

                // For card2balance_screen each icon becomes the mobile-provider prefix followed by
                // the item's icon name, for card2wallet_screen the wallet prefix followed by it;
                // any other screen name leaves the icons as the JSON gave them.
                if ((getArguments() != null) && getArguments().containsKey("screenName") && getArguments().getString("screenName").equals("card2balance_screen")) {
                    for(int i = 0; i < l.size(); i++) {
                        CommissionSelectItem el = l.get(i);
                        el.setIcon(ResourceUtils.getMobileProviderIconFirstPartName() + el.getIconName());
                    }
                } else if ((getArguments() != null) && getArguments().containsKey("screenName") && getArguments().getString("screenName").equals("card2wallet_screen")) {
                    for(int i = 0; i < l.size(); i++) {
                        CommissionSelectItem el = l.get(i);
                        el.setIcon(ResourceUtils.getWalletIconFirstPartName() + el.getIconName());
                    }
                }

                adapter.addItems(l);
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
        // Bindings are cleared before the base class destroys the view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
