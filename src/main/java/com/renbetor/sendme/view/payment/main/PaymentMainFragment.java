/*
 * Shows the payment start screen as a horizontally snapping card carousel with a page indicator
 * and arrows, plus entries for other transfer types, and passes the chosen source card to the
 * injected presenter. The fragment arguments supply the payment direction, onCreate injects the
 * presenter, and onViewCreated wires the carousel and binds the presenter, which then delivers
 * cards through setCards. The scroll listener, the arrows, the next button and setCards all share
 * adapterPosition as the current card index. Each position change decides whether the Masterpass
 * banner is shown. The presenter is unbound in onDestroyView and the adapter in onDestroy.
 */
package com.renbetor.sendme.view.payment.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.auth.AuthActivity;
import com.renbetor.sendme.view.cards.list.adapters.CardsStateAdapter;
import com.renbetor.sendme.view.customview.dialog.DialogWrapper;
import com.renbetor.sendme.view.masterpass.MasterpassAuthBannerFragment;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.utils.PositionScrollListener;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PaymentMainFragment extends BasePaymentChildFragment implements IPaymentMainView {

    /**
     * Argument key under which newInstance stores the payment direction and onViewCreated reads it
     * back.
     */
    public static final String PAYMENT_DIRECTION = "PAYMENT_DIRECTION";

    /**
     * Passes the direction through the argument bundle rather than a field so it is still there
     * when the fragment is recreated from its saved state.
     */
    public static PaymentMainFragment newInstance(String paymentDirection) {
        PaymentMainFragment fragment = new PaymentMainFragment();
        Bundle args = new Bundle();
        args.putString(PAYMENT_DIRECTION, paymentDirection);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    protected IPaymentMainPresenter presenter;
    /**
     * Created with the fragment rather than with the view, so the same adapter and its cards are
     * reused when the view is rebuilt.
     */
    protected CardsStateAdapter adapter = new CardsStateAdapter(true);

    /**
     * The bindings treat the carousel and indicator as optional, so code that touches them checks
     * for null first.
     */
    @Nullable
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @Nullable
    @BindView(R.id.indicator)
    protected IndefinitePagerIndicator indicator;

    @BindView(R.id.fragment_mainscreen__choose_card)
    TextView chooseCardTextView;

    @BindView(R.id.recycler_scroll_left)
    View leftArrow;
    @BindView(R.id.recycler_scroll_right)
    View righArrow;

    @BindView(R.id.masterpass_img_logo)
    ImageView masterpassLogo;

    @BindView(R.id.verified_img)
    ImageView verifiedImageView;

    /**
     * Stays null until the first carousel setup in onViewCreated; a non-null value skips attaching
     * the snap helper, layout manager and scroll listener again.
     */
    PagerSnapHelper pager;
    MasterpassAuthBannerFragment masterpassAuthBannerFragment;

    /**
     * Index of the card currently snapped in the carousel. The scroll listener writes it, and the
     * arrows, the next button and setCards read it; it starts at 0 (the first item).
     */
    private int adapterPosition = 0;
    /**
     * Stays null when the arguments carry no direction, and is passed as is to the presenter.
     */
    String paymentDirection;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which calls presenter and reads userLogic.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Authorized users get a different layout, which is why some bound views and click
        // handlers are optional.
        int viewID = userLogic.isAuthorized() ? R.layout.fragment_payment_main_auth : R.layout.fragment_payment_main;
        return inflater.inflate(viewID, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both arrows start hidden until a scroll position or setCards decides which ones make
        // sense.
        leftArrow.setVisibility(View.INVISIBLE);
        righArrow.setVisibility(View.INVISIBLE);

        if (getArguments() != null && getArguments().getString(PAYMENT_DIRECTION) != null)
            paymentDirection = getArguments().getString(PAYMENT_DIRECTION);

        if (recyclerView != null) {
            // For each card the adapter initialises, asks the presenter for the bank image keyed
            // by the card's bank id taken from its BIN data.
            adapter.setOnInitCardListener(cardDTO -> {
                String bankId = cardDTO.getBinDTO().getBankId();
                return presenter.getBankResource(bankId);
            });

            adapter.setOnItemClickListener((v, card) -> {
                clickOnCard(card);
            });

            // PagerSnapHelper makes the horizontal list stop on one card at a time, like a pager.
            if (pager == null) {
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

                pager = new PagerSnapHelper();
                pager.attachToRecyclerView(recyclerView);
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(true);

                recyclerView.addOnScrollListener(new PositionScrollListener() {
                    @Override
                    public void onPositionChanged(@NotNull RecyclerView view, int index) {
                        adapterPosition = index;
                        // Hides the left arrow on the first card and the right arrow on the last;
                        // for example, with 3 items and index 2 only the left arrow shows.
                        leftArrow.setVisibility(adapterPosition == 0 ? View.INVISIBLE : View.VISIBLE);
                        righArrow.setVisibility(adapterPosition == adapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                        showMasterpassForCardPosition(adapterPosition);
                    }
                });
            }

            // The two-argument Html.fromHtml is only available from Android N, so older versions
            // use the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                chooseCardTextView.setText(Html.fromHtml(getString(R.string.fr_payment_main_choose_card), 0));
            } else {
                chooseCardTextView.setText(Html.fromHtml(getString(R.string.fr_payment_main_choose_card)));
            }

            // Tapping the "choose card" text goes down the new-card path by passing a null card.
            chooseCardTextView.setOnClickListener(view1 -> {
                Application.applicationComponent().analytics().logClickEvent("link_new_card");
                clickOnCard(null);
            });
        }
        
        // Bound only after the adapter listeners are in place, so cards the presenter sends are
        // displayed and can be clicked.
        presenter.bindView(this);

        initMasterpass();
        // The banner starts hidden and is shown later only for a card position that qualifies.
        hideMasterpassCardAddInfo();
    }

    /**
     * On the first call, finds the banner child fragment declared in the layout; on later calls
     * (after the view was rebuilt) it reuses the held reference and asks it to recreate its view.
     * The switch callback's value is cast to Boolean and forwarded to the presenter. When
     * Masterpass is allowed for the user, the Masterpass logo replaces the verified image;
     * otherwise both keep their layout visibility.
     */
    public void initMasterpass() {
        if (masterpassAuthBannerFragment == null) {
            masterpassAuthBannerFragment = (MasterpassAuthBannerFragment) getChildFragmentManager()
                    .findFragmentById(R.id.fragment_masterpass_auth_banner);
        } else {
            masterpassAuthBannerFragment.recreateView();
        }
        masterpassAuthBannerFragment.setOnSwithChangedCallback(obj -> {
            presenter.updateSourceCardAddInProfile((Boolean) obj);
        });
        if (presenter.canShowMasterpassForUser()) {
            masterpassLogo.setVisibility(View.VISIBLE);
            verifiedImageView.setVisibility(View.GONE);
        }
    }

    public void hideMasterpassCardAddInfo() {
        if (masterpassAuthBannerFragment != null) {
            masterpassAuthBannerFragment.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the banner only when the user is allowed Masterpass, in addition to whatever card
     * check the caller made.
     */
    public void showMasterpassCardAddInfo() {
        if (masterpassAuthBannerFragment != null && presenter.canShowMasterpassForUser()) {
            masterpassAuthBannerFragment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the banner when the adapter has a card at this position and the presenter allows
     * Masterpass for that card and direction; hides it otherwise, including when there is no card
     * at the position.
     */
    private void showMasterpassForCardPosition(int position) {
        CardBasicDTO cardDTO = adapter.getItem(position);
        if (cardDTO != null && presenter.canShowMasterpassForCard(cardDTO, paymentDirection)) {
            showMasterpassCardAddInfo();
        } else {
            hideMasterpassCardAddInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the presenter before the base class tears down the view, so the presenter does
        // not call into a view that is going away.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter lives as long as the fragment, so it is unbound only when the fragment
        // itself is destroyed.
        adapter.unbindView();
    }

    @OnClick(R.id.recycler_scroll_left)
    public void clickOnLeft() {
        // Ignores the tap on the first card; otherwise it smoothly scrolls one position back, and
        // the scroll listener then updates adapterPosition.
        if (adapterPosition - 1 >= 0) {
            recyclerView.smoothScrollToPosition(adapterPosition - 1);
        }
    }

    @OnClick(R.id.recycler_scroll_right)
    public void clickOnRight() {
        // Ignores the tap on the last card, for example at position 2 of 3 items.
        if (adapterPosition + 1 < adapter.getItemCount()) {
            recyclerView.smoothScrollToPosition(adapterPosition + 1);
        }
    }

    @OnClick(R.id.masterpass_img_logo)
    public void clickOnMasterpassLogo() {
        // Opens the presenter's Masterpass link with any app that can view it; if no app can
        // handle it, the exception is only printed.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getMasterpassAboutLink()));
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // Uses whatever the adapter returns for the current position; a null result takes the
        // new-card path in clickOnCard.
        clickOnCard(adapter.getItem(adapterPosition));
    }

    /**
     * A null card means the user wants a new card. Each case logs its own analytics event, then
     * the card and the stored direction go to the presenter.
     */
    private void clickOnCard(CardBasicDTO cardDTO) {
        if (cardDTO == null) {
            Application.applicationComponent().analytics().logClickEvent("continue_button_on_new_card");
        } else {
            Application.applicationComponent().analytics().logClickEvent("continue_button_on_card");
        }
        presenter.setSrcCard(cardDTO, paymentDirection);
    }

    @OnClick(R.id.fragment_mainscreen__card2sim_layout)
    protected void onCard2SimClicked() {
        // Shows an informational dialog with an empty title and a single OK button that only
        // dismisses it.
        new DialogWrapper(getContext(), "", getString(R.string.fr_payment_main__card2sim_dilog),
                getString(R.string.dialog_button_ok), (dialog, which) -> dialog.dismiss()).show();
    }

    @OnClick(R.id.fragment_mainscreen__card2post_layout)
    protected void onCard2PostClicked() {
        new DialogWrapper(getContext(), "", getString(R.string.fr_payment_main__card2post_dilog),
                getString(R.string.dialog_button_ok), (dialog, which) -> dialog.dismiss()).show();
    }

    @Optional
    @OnClick(R.id.fragment_mainscreen__title_btn)
    protected void onAuthorizationClicked() {
        // Logs the tap, then opens the authorization screen with no extra data.
        Application.applicationComponent().analytics().logClickEvent("auth_icon_tap");
        startActivity(AuthActivity.createIntent(getContext(), null));
    }

    @Override
    public void setCards(@NonNull List<CardBasicDTO> cardList) {
        // The item count is read before the new list replaces it, so the restore logic below
        // depends on the previous number of items.
        int size = adapter.getItemCount();

        adapter.setCards(cardList);

        if (recyclerView != null) {
            // Attaching and scrolling are posted to the list's message queue so they run after the
            // current layout pass. The null check is repeated inside because the view may have
            // been unbound by the time the posted code runs.
            recyclerView.post(() -> {
                if (recyclerView != null && indicator != null) {
                    recyclerView.setAdapter(adapter);
                    indicator.attachToRecyclerView(recyclerView);
                    // When the previous count was 1, it jumps to position 1 of the new list. Any
                    // other previous count restores the saved adapterPosition.
                    if (size == 1) {
                        // Если 1 карта => ADD_NEW_CARD_ITEM, который находится в позиции 0
                        recyclerView.scrollToPosition(1);
                        showMasterpassForCardPosition(1);
                    } else {
                        // Если был скролл(swipe), то восстановим позицию
                        recyclerView.scrollToPosition(adapterPosition);
                        showMasterpassForCardPosition(adapterPosition);
                    }
                }
            });
        }

        // Arrow visibility uses the new item count with the old adapterPosition: the right arrow
        // shows unless the current card is the last.
        if (adapterPosition != adapter.getItemCount() - 1) {
            righArrow.setVisibility(View.VISIBLE);
        } else {
            righArrow.setVisibility(View.INVISIBLE);
        }

        // The left arrow hides on the first position or when there is at most one item, since
        // there is nothing to scroll back to.
        if (adapterPosition == 0 || adapter.getItemCount() <= 1) {
            leftArrow.setVisibility(View.INVISIBLE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
        }
    }
}
