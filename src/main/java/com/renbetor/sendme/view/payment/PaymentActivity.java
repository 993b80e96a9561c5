/*
 * Hosts a multi-step payment flow in one container and chooses its first screen from how it was
 * started. Static factory methods build explicit intents that carry one of four private actions, a
 * Serializable payment direction and extras, and onCreate dispatches on the action to a prepare
 * method. Each prepare method first builds a PaymentModule from the extras and derives the payment
 * component from it. It then commits the first fragment, or finishes the activity when no fragment
 * fits the direction. The module and session id are saved with the instance state and restored
 * before the framework recreates fragments, so getPaymentComponent is ready for them.
 */
package com.renbetor.sendme.view.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic.Direction;
import com.renbetor.sendme.dagger.component.IPaymentComponent;
import com.renbetor.sendme.dagger.module.PaymentModule;
import com.renbetor.sendme.view.base.NoToolbarActivity;
import com.renbetor.sendme.view.invoice.carouselchoosecard.InvoiceCarouselCardFragment;
import com.renbetor.sendme.view.invoice.create.number.InvoiceNumberFragment;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;
import com.renbetor.sendme.view.payment.base.amount.BaseAmountFragment;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillFragment;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.redirect.Card2CardRedirectFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.model.PaymentSystem;
import com.renbetor.sendme.view.payment.card2cash.kazpost.amount.Card2CashKazpostAmountFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.redirect.Card2CashKazpostRedirectFragment;
import com.renbetor.sendme.view.payment.card2login.amount.Card2LoginAmountFragment;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberFragment;
import com.renbetor.sendme.view.payment.card2login.redirect.Card2LoginRedirectFragment;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment;
import com.renbetor.sendme.view.payment.card2mobile.redirect.Card2MobileRedirectFragment;
import com.renbetor.sendme.view.payment.card2wallet.amount.Card2WalletAmountFragment;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListFragment;
import com.renbetor.sendme.view.payment.card2wallet.redirect.Card2WalletRedirectFragment;
import com.renbetor.sendme.view.payment.main.PaymentMainFragment;
import com.renbetor.sendme.view.payment.main.unauth.PaymentMainUnauthFragment;

import javax.inject.Inject;

public class PaymentActivity extends NoToolbarActivity {

    /**
     * onCreate matches these by value, and only intents carrying one of the four reach a prepare
     * method.
     */
    private static final String ACTION_NEW_PAYMENT = "ACTION_NEW_PAYMENT";
    private static final String ACTION_REPEAT_PAYMENT = "ACTION_REPEAT_PAYMENT";
    private static final String ACTION_CONTINUE_PAYMENT = "ACTION_CONTINUE_PAYMENT";
    private static final String ACTION_RESULT_PAYMENT = "ACTION_RESULT_PAYMENT";

    /**
     * Being private, these keys are written by this class's factory methods and read back by its
     * prepare methods.
     */
    private static final String EXTRA_SOURCE_CARD_ID = "EXTRA_SOURCE_CARD_ID";
    private static final String EXTRA_SOURCE_CARD_PAN = "EXTRA_SOURCE_CARD_PAN";
    private static final String EXTRA_DESTINATION_CARD_ID = "EXTRA_DESTINATION_CARD_ID";
    private static final String EXTRA_DESTINATION_CARD_PAN = "EXTRA_DESTINATION_CARD_PAN";
    private static final String EXTRA_INVOICE = "EXTRA_INVOICE";

    private static final String EXTRA_PAYMENT_PARAMETERS = "EXTRA_PAYMENT_PARAMETERS";

    private static final String EXTRA_DIRECTION = "EXTRA_DIRECTION";

    private static final String EXTRA_PAYMENT = "EXTRA_PAYMENT";
    private static final String EXTRA_TEMPLATE = "EXTRA_TEMPLATE";

    private static final String EXTRA_PAYMENT_ID = "EXTRA_PAYMENT_ID";
    private static final String EXTRA_PAYMENT_TOKEN = "EXTRA_PAYMENT_TOKEN";

    /**
     * Both stay null until a prepare method runs or saved state is restored. The component is
     * always derived from the module through plus, so the two are replaced together.
     */
    private IPaymentComponent paymentComponent;
    private PaymentModule paymentModule;

    /**
     * Filled by Application.applicationComponent().inject(this) at the start of onCreate; its
     * session id is saved and restored with the instance state.
     */
    @Inject
    protected Authenticator authenticator;

    /**
     * Every factory method starts here, so each intent targets this activity explicitly and
     * carries an action that onCreate can dispatch on.
     */
    protected static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.setAction(action);
        return intent;
    }

    /**
     * The shorter overloads pass null for the omitted card ids. Nulls are not put as extras, so
     * prepareForNewPayment sees hasExtra as false and falls through to the authorization check.
     */
    public static Intent createNewPaymentIntent(Context context,
        PaymentDirectionLogic.Direction direction) {
        return createNewPaymentIntent(context, direction, null);
    }

    public static Intent createNewPaymentIntent(Context context,
        PaymentDirectionLogic.Direction direction, String srcCardId) {
        return createNewPaymentIntent(context, direction, srcCardId, null);
    }

    /**
     * Example: (ctx, CARD_TO_CARD, "42", null) stores only the direction and source id, and
     * prepareForNewPayment then opens the destination-card chooser.
     */
    public static Intent createNewPaymentIntent(Context context,
        PaymentDirectionLogic.Direction direction, String srcCardId, String dstCardId) {
        Intent intent = createIntent(context, ACTION_NEW_PAYMENT);
        intent.putExtra(EXTRA_DIRECTION, direction);
        if (srcCardId != null) {
            intent.putExtra(EXTRA_SOURCE_CARD_ID, srcCardId);
        }
        if (dstCardId != null) {
            intent.putExtra(EXTRA_DESTINATION_CARD_ID, dstCardId);
        }

        return intent;
    }

    /**
     * The payment id and token go into the module. For CARD_TO_CASH the payment id also selects
     * the redirect screen, and only the Kazpost system id has one.
     */
    public static Intent createContinuePaymentIntent(Context context,
        PaymentDirectionLogic.Direction direction,
        String paymentId,
        String token) {
        Intent intent = createIntent(context, ACTION_CONTINUE_PAYMENT);
        intent.putExtra(EXTRA_DIRECTION, direction);
        intent.putExtra(EXTRA_PAYMENT_ID, paymentId);
        intent.putExtra(EXTRA_PAYMENT_TOKEN, token);
        return intent;
    }

    /**
     * prepareForRepeatPayment reads EXTRA_PAYMENT before EXTRA_TEMPLATE, so a payment takes
     * precedence over a template.
     */
    public static Intent createRepeatPaymentIntent(Context context,
        PaymentDirectionLogic.Direction direction, PaymentStateDTO payment) {
        Intent intent = createIntent(context, ACTION_REPEAT_PAYMENT);
        intent.putExtra(EXTRA_DIRECTION, direction);
        intent.putExtra(EXTRA_PAYMENT, payment);
        return intent;
    }

    /**
     * Uses the same action as the payment overload; the template supplies both the module contents
     * and the payment id used to pick the amount screen.
     */
    public static Intent createRepeatPaymentIntent(Context context,
        PaymentDirectionLogic.Direction direction, TemplateDTO template) {
        Intent intent = createIntent(context, ACTION_REPEAT_PAYMENT);
        intent.putExtra(EXTRA_DIRECTION, direction);
        intent.putExtra(EXTRA_TEMPLATE, template);
        return intent;
    }

    /**
     * Leads straight to the bill screen whatever the direction, with the token carried into the
     * module.
     */
    public static Intent createResultPaymentIntent(Context context,
        PaymentDirectionLogic.Direction direction, String paymentId, String token) {
        Intent intent = createIntent(context, ACTION_RESULT_PAYMENT);
        intent.putExtra(EXTRA_DIRECTION, direction);
        intent.putExtra(EXTRA_PAYMENT_ID, paymentId);
        intent.putExtra(EXTRA_PAYMENT_TOKEN, token);
        return intent;
    }

    /**
     * Uses the new-payment action with no source card, so the first screen depends on
     * authorization. An authorized user with PAY_INVOICE gets the card carousel, and an
     * unauthorized user gets the unauthenticated main screen.
     */
    public static Intent createNewPayInvoiceIntent(Context context,
        PaymentDirectionLogic.Direction direction,
        InvoiceDTO invoiceDTO) {
        Intent intent = createIntent(context, ACTION_NEW_PAYMENT);
        intent.putExtra(EXTRA_DIRECTION, direction);
        intent.putExtra(EXTRA_INVOICE, invoiceDTO);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the restore branch just below writes to authenticator.
        Application.applicationComponent().inject(this);
        // On recreation the session and module come back from the bundle. The component is rebuilt
        // before super.onCreate, where the framework restores saved fragments, so
        // getPaymentComponent already returns it when they come back.
        if (savedInstanceState != null) {
            authenticator.setSessionId(savedInstanceState.getString("SESSION"));

            paymentModule = (PaymentModule) savedInstanceState.getSerializable("MODULE");
            paymentComponent = Application.applicationComponent().plus(paymentModule);
        }

        super.onCreate(savedInstanceState);

        // Only a fresh start picks a first step; after recreation the restored fragments stay in
        // place and no prepare method runs.
        if (savedInstanceState == null) {
            // An action other than the four constants matches no case, leaving the container
            // empty.
            switch (getIntent().getAction()) {
                case ACTION_NEW_PAYMENT:
                    prepareForNewPayment();
                    break;
                case ACTION_CONTINUE_PAYMENT:
                    prepareForContinuePayment();
                    break;
                case ACTION_REPEAT_PAYMENT:
                    prepareForRepeatPayment();
                    break;
                case ACTION_RESULT_PAYMENT:
                    prepareForResultPayment();
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The module is put as a Serializable so onCreate can cast it back, and both keys must
        // match the ones onCreate reads.
        outState.putString("SESSION", authenticator.getSessionId());
        outState.putSerializable("MODULE", paymentModule);

        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the module from the optional card ids and invoice, then picks the first screen: by
     * card direction when a source card is preset, otherwise by authorization.
     */
    protected void prepareForNewPayment() {
        Direction direction = (Direction) getIntent().getSerializableExtra(EXTRA_DIRECTION);
        PaymentModule.Builder moduleBuilder = new PaymentModule.Builder(direction);
        BasePaymentChildFragment firsStep = null;

        if (getIntent().hasExtra(EXTRA_SOURCE_CARD_ID)) {
            moduleBuilder.withSrcCardId(getIntent().getStringExtra(EXTRA_SOURCE_CARD_ID));
        }
        if (getIntent().hasExtra(EXTRA_DESTINATION_CARD_ID)) {
            moduleBuilder.withDstCardId(getIntent().getStringExtra(EXTRA_DESTINATION_CARD_ID), null);
        }
        // A present but null invoice extra is ignored. Otherwise its id becomes the bill id and
        // the whole invoice is kept in the module.
        if (getIntent().hasExtra(EXTRA_INVOICE)) {
            InvoiceDTO invoice = (InvoiceDTO) getIntent().getSerializableExtra(EXTRA_INVOICE);
            if (invoice != null) {
                moduleBuilder.withBillId(invoice.getId()).withInvoice(invoice);
            }
        }

        // The module and component are built before any fragment is created, so
        // getPaymentComponent already returns them when the first step is committed.
        paymentModule = moduleBuilder.build();
        paymentComponent = Application.applicationComponent().plus(paymentModule);

        // With a source card preset, only the five card directions have a first screen; any other
        // direction leaves firsStep null and the activity finishes.
        if (getIntent().hasExtra(EXTRA_SOURCE_CARD_ID)) {
            switch (direction) {
                case CARD_TO_CASH:
                    firsStep = Card2CashDirectionFragment.newInstance();
                    break;
                case CARD_TO_LOGIN:
                    firsStep = Card2LoginNumberFragment.newInstance();
                    break;
                case CARD_TO_MOBILE:
                    firsStep = Card2MobileProvidersFragment.newInstance();
                    break;
                case CARD_TO_WALLET:
                    firsStep = Card2WalletListFragment.newInstance();
                    break;
                case CARD_TO_CARD:
                    firsStep = Card2CardChooseDstCardFragment.newInstance();
                    break;
            }

        } else if (userLogic.isAuthorized()) {
            switch (direction) {
                case PAY_INVOICE:
                    firsStep = InvoiceCarouselCardFragment.newInstance();
                    break;
                case CREATE_INVOICE:
                    firsStep = InvoiceNumberFragment.newInstance();
                    break;
                default:
                    firsStep = PaymentMainFragment.newInstance(direction.aliasPrefix);
                    break;
            }
        } else {
            // An unauthorized user always gets the unauthenticated main screen, whatever the
            // direction.
            firsStep = PaymentMainUnauthFragment.newInstance();
        }

        // Finishes instead of showing an empty container when no step fits the direction.
        if (firsStep == null) {
            finish();
        } else {
            // replace without addToBackStack makes this the bottom screen of the flow, so pressing
            // back from it leaves the activity.
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, firsStep)
                .commit();
        }
    }

    /**
     * Rebuilds the module from a previous payment or template and opens straight at the amount
     * screen.
     */
    protected void prepareForRepeatPayment() {
        Direction direction = (Direction) getIntent().getSerializableExtra(EXTRA_DIRECTION);
        PaymentModule.Builder moduleBuilder = new PaymentModule.Builder(direction);
        String paymentId = null;

        if (getIntent().hasExtra(EXTRA_PAYMENT)) {
            final PaymentStateDTO payment = (PaymentStateDTO) getIntent().getSerializableExtra(EXTRA_PAYMENT);
            moduleBuilder.fromPayment(payment);
            paymentId = payment.getPaymentId();
        } else if (getIntent().hasExtra(EXTRA_TEMPLATE)) {
            final TemplateDTO template = (TemplateDTO) getIntent().getSerializableExtra(EXTRA_TEMPLATE);
            moduleBuilder.fromTemplate(template);
            paymentId = template.getPaymentId();
        } else {
            // Reached only when the intent carries neither extra; the two repeat factory methods
            // each add one.
            throw new IllegalArgumentException("Repeat doesn't supported without parameters");
        }

        paymentModule = moduleBuilder.build();
        paymentComponent = Application.applicationComponent().plus(paymentModule);


        BaseAmountFragment amountStep = null;
        switch (direction) {
            case CARD_TO_CARD:
                amountStep = Card2CardAmountFragment.newInstance();
                break;
            case CARD_TO_WALLET:
                amountStep = Card2WalletAmountFragment.newInstance();
                break;
            case CARD_TO_CASH:
                // Only the Kazpost cash system has an amount screen here, so for any other cash
                // payment id amountStep stays null and the activity finishes. The invoice
                // directions also fall through with null.
                if (paymentId.equals(PaymentSystem.KAZPOST.paymentId)) {
                    amountStep = Card2CashKazpostAmountFragment.newInstance();
                }
                break;
            case CARD_TO_LOGIN:
                amountStep = Card2LoginAmountFragment.newInstance();
                break;
            case CARD_TO_MOBILE:
                amountStep = Card2MobileAmountFragment.newInstance();
                break;
        }

        if (amountStep == null) {
            finish();
        } else {
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, amountStep)
                .commit();
        }


    }

    /**
     * Resumes a payment already under way by opening its redirect screen, with the id and token
     * put into the module.
     */
    protected void prepareForContinuePayment() {
        Direction direction = (Direction) getIntent().getSerializableExtra(EXTRA_DIRECTION);
        BaseRedirectFragment redirectStep = null;
        PaymentModule.Builder moduleBuilder = new PaymentModule.Builder(direction);

        String paymentId = getIntent().getStringExtra(EXTRA_PAYMENT_ID);
        String token = getIntent().getStringExtra(EXTRA_PAYMENT_TOKEN);
        moduleBuilder.withToken(token);
        moduleBuilder.withPaymentId(paymentId);

        paymentModule = moduleBuilder.build();
        paymentComponent = Application.applicationComponent().plus(paymentModule);

        // Directions without a case here, such as the invoice ones, leave redirectStep null and
        // the activity finishes.
        switch (direction) {
            case CARD_TO_CASH:
                if (paymentId.equals(PaymentSystem.KAZPOST.paymentId)) {
                    redirectStep = Card2CashKazpostRedirectFragment.newInstance();
                }
                break;
            case CARD_TO_CARD:
                redirectStep = Card2CardRedirectFragment.newInstance();
                break;
            case CARD_TO_LOGIN:
                redirectStep = Card2LoginRedirectFragment.newInstance();
                break;
            case CARD_TO_MOBILE:
                redirectStep = Card2MobileRedirectFragment.newInstance();
                break;
            case CARD_TO_WALLET:
                redirectStep = Card2WalletRedirectFragment.newInstance();
                break;
        }

        if (redirectStep == null) {
            finish();
        } else {
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, redirectStep)
                .commit();
        }
    }

    /**
     * Opens the bill screen for a finished payment. Unlike the other prepare methods it never
     * finishes early, since the step does not depend on the direction.
     */
    protected void prepareForResultPayment() {
        Direction direction = (Direction) getIntent().getSerializableExtra(EXTRA_DIRECTION);
        PaymentModule.Builder moduleBuilder = new PaymentModule.Builder(direction);

        String token = getIntent().getStringExtra(EXTRA_PAYMENT_TOKEN);
        moduleBuilder.withToken(token);

        paymentModule = moduleBuilder.build();
        paymentComponent = Application.applicationComponent().plus(paymentModule);

        PaymentBillFragment resultStep = PaymentBillFragment.newInstance();

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.container, resultStep)
            .commit();
    }

    /**
     * Returns the component derived from the current module; it is null until onCreate prepares or
     * restores it.
     */
    public IPaymentComponent getPaymentComponent() {
        return paymentComponent;
    }
}
