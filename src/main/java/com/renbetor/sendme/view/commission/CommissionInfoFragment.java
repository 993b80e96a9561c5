/*
 * Shows one commission detail screen. onViewCreated parses the JSON stored under the
 * "currentScreen" argument into a CommissionInfoScreen with Gson, and initData copies it into
 * views that ButterKnife bound in onCreateView. The card, warning, countries and limits sections
 * are hidden when their data is missing. The direction block and the commission list are left as
 * laid out instead. Both list adapters are attached before parsing so initData can feed them rows,
 * and the bound views stay valid only until onDestroyView unbinds them.
 */
package com.renbetor.sendme.view.commission;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.commission.model.ComissionMenu;
import com.renbetor.sendme.view.commission.model.CommissionInfoScreen;
import com.renbetor.sendme.view.select.listadapter.CustomRowListAdapter;

import java.util.ArrayList;

public class CommissionInfoFragment extends BaseFragment {

    @BindView(R.id.tabbar_title)                            TextView titleTabbar;
    @BindView(R.id.fr_commission__icon_from_direction)      ImageView iconFromDirectionImgView;
    @BindView(R.id.fr_commission__title_from_direction)     TextView titleFromDirectionTxtView;
    @BindView(R.id.fr_commission__icon_to_direction)        ImageView iconToDirectionImgView;
    @BindView(R.id.fr_commission__title_to_direction)       TextView titleToDirectionTxtView;
    @BindView(R.id.fr_commission__commissionlist)           RecyclerView commissionListView;
    @BindView(R.id.fr_commission__availablecard_layout)     View LayoutAvailableCard;
    @BindView(R.id.fr_commission__availablecard_title)      TextView titleAvailableCardTxtView;
    @BindView(R.id.fr_commission__availablecard_mastercard) ImageView mastercardImgView;
    @BindView(R.id.fr_commission__availablecard_maestro)    ImageView maestroImgView;
    @BindView(R.id.fr_commission__availablecard_visa)       ImageView visaImgView;
    @BindView(R.id.fr_commission__availablecard_mir)        ImageView mirImgView;
    @BindView(R.id.fr_commission__warning_layout)           View warningLayout;
    @BindView(R.id.fr_commission__warning_text)             TextView warningTxtView;
    @BindView(R.id.fr_commission__countries_layout)         View countriesLayout;
    @BindView(R.id.fr_commission__countries_title)          TextView countriesTitleTxtView;
    @BindView(R.id.fr_commission__countries)                TextView countriesTxtView;
    @BindView(R.id.fr_commission__limits_layout)            View limitsLayout;
    @BindView(R.id.fr_commission__limits_title)             TextView limitsTitleTxtView;
    @BindView(R.id.fr_commission__limits)                   RecyclerView limitsListView;


    /**
     * Kept as a field so initData can read fallback direction titles from the same arguments.
     */
    Bundle arguments;
    String commissionMenuStr;
    ComissionMenu commissionMenuList;
    private CustomRowListAdapter adapterCommission, adapterLimits;
    private Unbinder unbinder;

    /**
     * Stores the menu and screen JSON strings under the keys "commissionMenu" and "currentScreen".
     * onViewCreated parses only the latter.
     */
    public static CommissionInfoFragment newInstance(String menu, String screens) {
        CommissionInfoFragment fragment = new CommissionInfoFragment();
        Bundle args = new Bundle();
        args.putString("commissionMenu", menu);
        args.putString("currentScreen", screens);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores value under the key named by value_type. A from-title whose value type is not
     * "String" is then looked up by that type. For example, value_type "country" with value
     * "Spain" makes the from-title show Spain.
     */
    public static CommissionInfoFragment newInstance(String menu, String screens, String value_type, String value) {
        CommissionInfoFragment fragment = new CommissionInfoFragment();
        Bundle args = new Bundle();
        args.putString("commissionMenu", menu);
        args.putString("currentScreen", screens);
        args.putString(value_type, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_commission_from_to_info, container, false);
        // The returned Unbinder is kept so onDestroyView can release these same bindings.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both adapters must exist and be attached before initData runs, because initData adds
        // rows to them directly.
        adapterCommission = new CustomRowListAdapter(CustomRowListAdapter.ListType.TWO_ROW_VALUE);
        commissionListView.setAdapter(adapterCommission);
        adapterLimits = new CustomRowListAdapter(CustomRowListAdapter.ListType.ONE_ROW_VALUE);
        limitsListView.setAdapter(adapterLimits);
        arguments = getArguments();
        Gson gson = new Gson();
        // Without the "currentScreen" key nothing is parsed and every view keeps its layout
        // defaults. A null parse result is ignored by initData.
        if (arguments != null && arguments.containsKey("currentScreen")) {
            CommissionInfoScreen currentMenu = gson.fromJson(getArguments().getString("currentScreen"), CommissionInfoScreen.class);
            initData(currentMenu);
        }
    }

    /**
     * Fills each section independently. A missing title or icon leaves the layout's own text or
     * image, while missing optional sections are hidden with GONE.
     */
    private void initData(CommissionInfoScreen currentMenu) {
        if (currentMenu != null) {
            if (!TextUtils.isEmpty(currentMenu.getTitle()))
                titleTabbar.setText(currentMenu.getTitle());
            if (currentMenu.getDirection() != null) {
                // The value type decides where the from-title comes from. "String" means the
                // title's literal value; any other type names the argument key that holds the
                // text.
                String value_type = currentMenu.getDirection().getFrom().getTitle().getValue_type();
                if ("String".equals(value_type)) {
                    titleFromDirectionTxtView.setText(currentMenu.getDirection().getFrom().getTitle().getValue());
                } else if (arguments != null) {
                    String from = arguments.getString(value_type);
                    if (!TextUtils.isEmpty(from))
                        titleFromDirectionTxtView.setText(from);
                }
                if(currentMenu.getDirection().getFrom().getIcon() != null) {
                    // getIdentifier turns the icon name into a drawable id in this package and
                    // returns 0 when there is none. The check below therefore keeps the default
                    // image for unknown names.
                    int resId = getContext().getResources().getIdentifier(currentMenu.getDirection().getFrom().getIcon(), "drawable", getContext().getPackageName());
                    if (resId > 0)
                        iconFromDirectionImgView.setImageResource(resId);
                }

                if("String".equals(currentMenu.getDirection().getTo().getTitle().getValue_type())) {
                    titleToDirectionTxtView.setText(currentMenu.getDirection().getTo().getTitle().getValue());
                } else if (arguments != null) {
                    // The to-title fallback reads the fixed argument key "title", whatever its
                    // value type is.
                    String to = arguments.getString("title");
                    if (!TextUtils.isEmpty(to))
                        titleToDirectionTxtView.setText(to);
                }
                if(currentMenu.getDirection().getTo().getIcon() != null) {
                    int resId = getContext().getResources().getIdentifier(currentMenu.getDirection().getTo().getIcon(), "drawable", getContext().getPackageName());
                    if (resId > 0)
                        iconToDirectionImgView.setImageResource(resId);
                }
            }

            if (currentMenu.getCommission() != null) {
                // notifyDataSetChanged is needed after addItems so the RecyclerView redraws with
                // the new rows.
                adapterCommission.addItems(currentMenu.getCommission());
                adapterCommission.notifyDataSetChanged();
            }

            if (currentMenu.getSupported_cards() != null) {
                // Only the presence of supported_cards decides whether the card section stays
                // visible. An empty or null list still shows the title with no icons turned on
                // here.
                titleAvailableCardTxtView.setText(currentMenu.getSupported_cards().getTitle());

                ArrayList<String> list = currentMenu.getSupported_cards().getList();
                if (list != null) {
                    for (int i=0; i<list.size(); i++) {
                        String cardName = list.get(i);
                        // valueOf needs the exact constant name: an unknown or null name is
                        // skipped.
                        // Icons are only made visible here, never hidden, so names missing from
                        // the list leave their icon as the layout sets it.
                        CardType cardType;
                        try {
                            cardType = CardType.valueOf(cardName);
                        } catch (IllegalArgumentException | NullPointerException e) {
                            continue;
                        }
                        // CardType constants other than these four fall through the switch and
                        // change nothing.
                        switch (cardType) {
                            case MASTERCARD:    mastercardImgView.setVisibility(View.VISIBLE);
                                break;
                            case MAESTRO:       maestroImgView.setVisibility(View.VISIBLE);
                                break;
                            case VISA:          visaImgView.setVisibility(View.VISIBLE);
                                break;
                            case MIR:           mirImgView.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            } else {
                LayoutAvailableCard.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" alike, so either one hides the whole warning
            // block.
            if (!TextUtils.isEmpty(currentMenu.getWarning())) {
                warningTxtView.setText(currentMenu.getWarning());
            } else {
                warningLayout.setVisibility(View.GONE);
            }

            if (currentMenu.getCountries() != null) {
                if(!TextUtils.isEmpty(currentMenu.getCountries().getTitle()))
                    countriesTitleTxtView.setText(currentMenu.getCountries().getTitle());
                // The countries text is replaced only when the joined string is non-empty.
                // Otherwise the layout's text remains.
                String countries = currentMenu.getCountries().getListAsString();
                if(!TextUtils.isEmpty(countries))
                    countriesTxtView.setText(countries);
            } else {
                countriesLayout.setVisibility(View.GONE);
            }

            if (currentMenu.getLimits() != null) {
                // The limits title is set whenever limits exist. Rows are added only when the list
                // itself is non-null, so an absent list shows the title over an empty
                // RecyclerView.
                limitsTitleTxtView.setText(currentMenu.getLimits().getTitle());
                if (currentMenu.getLimits().getList() != null) {
                    adapterLimits.addItems(currentMenu.getLimits().getList());
                    adapterLimits.notifyDataSetChanged();
                }
            } else {
                limitsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound field. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

}
