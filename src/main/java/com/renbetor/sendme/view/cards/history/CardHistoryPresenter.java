/*
 * Turns each requested query map into a history fetch and delivers the filtered payments to the
 * bound view. loadHistory pushes params into a subject. bindView subscribes a pipeline that
 * debounces requests, fetches, reports the total count, drops payments that have no direction
 * type, and hands the list to onHistoryLoaded.
 */
package com.renbetor.sendme.view.cards.history;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.data.HistoryRepository;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.payment.PaymentStateListDTO;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BasePresenter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class CardHistoryPresenter extends BasePresenter<ICardHistoryView> implements ICardHistoryPresenter {

    @Inject
    protected HistoryRepository historyRepository;
    @Inject
    protected PaymentDirectionLogic paymentDirectionLogic;

    /**
     * Created once in the constructor and shared by every binding; as a PublishSubject it keeps
     * nothing, so params pushed while no pipeline is subscribed are lost.
     */
    private PublishSubject<Map<String,String>> paramsSubject;

    @Inject
    CardHistoryPresenter(Authenticator authenticator) {
        super(authenticator);
        paramsSubject = PublishSubject.create();
    }

    @Override
    public void bindView(ICardHistoryView view) {
        super.bindView(view);

        // Only the last params in a 1-second quiet period are fetched, so a card switch followed
        // quickly by a scroll sends one request. A failed fetch goes to handleError and then
        // completes empty, so the subject subscription stays alive for later requests. The total
        // count reaches the view before the page it belongs to.
        Observable<List<PaymentStateDTO>> listObservable =
                paramsSubject.debounce(1, TimeUnit.SECONDS)
                        .flatMap(params -> historyRepository.fetch(params)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(this::handleError)
                                .onErrorResumeNext(Observable.empty()))
                        .doOnNext(paymentStateListDTO ->
                                view.setTotalItemCount(paymentStateListDTO.getTotalCount()))
                        .map(PaymentStateListDTO::getPayments)
                        .flatMap(paymentStates ->
                                Observable.from(paymentStates)
                                        .filter(paymentState ->
                                                paymentDirectionLogic.getDirectionTypeByPaymentIdWithoutMenu(paymentState) != null)
                                        .toList())
                        .compose(setDefaultSettingsWithProgress());


        addSubscription(listObservable.subscribe(
                view::onHistoryLoaded,
                this::handleError
        ));

    }

    @Override
    public void loadHistory(Map<String, String> queryParams) {
        paramsSubject.onNext(queryParams);
    }
}
