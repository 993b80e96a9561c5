/*
 * The fragment injects its presenter in onCreate, binds it once the view exists and unbinds it
 * before the view is destroyed. The presenter answers through showEmail, which fills the e-mail
 * text and makes its row visible. The payment token travels in the arguments set by newInstance.
 * On send, the trimmed message gets the token appended, is handed to SupportActions.writeToMail,
 * and the input is cleared.
 */
package com.renbetor.sendme.view.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.commonactions.SupportActions;

import javax.inject.Inject;

/**
 * Support chat: the user writes a message to support, which goes out by e-mail together with the
 * payment token when the chat was opened for a payment.
 */
public class SupportChatFragment extends BaseFragment implements ISupportChatView {

    /**
     * Argument key shared by newInstance and onSendClicked.
     */
    private static final String EXTRA_PAYMENT_TOKEN = "EXTRA_PAYMENT_TOKEN";

    @Inject
    SupportChatPresenter presenter;

    @BindView(R.id.support_chat_email_layout)
    View emailLayout;

    @BindView(R.id.support_chat_email)
    TextView emailTextView;

    @BindView(R.id.support_chat_message)
    EditText messageEditText;

    /**
     * A null or empty token is stored as given; onSendClicked then adds no payment line.
     */
    public static SupportChatFragment newInstance(String paymentToken) {
        SupportChatFragment fragment = new SupportChatFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_PAYMENT_TOKEN, paymentToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects before the view exists, so presenter is set by the time onViewCreated binds it.
        Application.applicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding starts the presenter's e-mail request for a signed-in user; the answer comes
        // back through showEmail.
        presenter.bindView(this);
    }

    @Override
    public void onDestroyView() {
        // Unbound before super.onDestroyView so the presenter lets go of this view while its views
        // still exist.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void showEmail(String email) {
        emailTextView.setText(email);
        emailLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.support_chat_send)
    protected void onSendClicked() {
        // Trimmed, so a message of only spaces or line breaks counts as empty.
        String message = messageEditText.getText().toString().trim();
        // An empty message is not sent.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // getArguments is null when the fragment was made without newInstance; then no token is
        // added.
        String paymentToken = getArguments() != null ? getArguments().getString(EXTRA_PAYMENT_TOKEN) : null;
        if (!TextUtils.isEmpty(paymentToken)) {
            // Example: message "Card declined" with token "abc" becomes "Card declined", two line
            // breaks, the payment label, then "abc".
            message += "\n\nПлатёж: " + paymentToken;
        }
        SupportActions.writeToMail(getContext(), "support_chat_send", message);
        // Cleared once the message is handed to writeToMail, so a second tap does nothing until
        // new text is typed.
        messageEditText.setText("");
    }
}
