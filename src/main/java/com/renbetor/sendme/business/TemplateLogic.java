/*
 * Manages favorite payments. Adding one converts a payment state to a TemplateDTO, sets its title
 * and inserts it into the template data source, which also serves the list, updates and deletions;
 * single-template details come from the remote template API. Fields are filled by injection after
 * the empty constructor runs, so calls made before injection meet null fields.
 */
package com.renbetor.sendme.business;

import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.data.templates.ITemplateDataSource;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.utils.KConverter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TemplateLogic implements ITemplateLogic {

    @Inject
    protected OpenApi openApi;

    @Inject
    protected ITemplateDataSource templateDataSource;

    @Inject
    TemplateLogic() {
    }

    @Override
    public Observable<?> addInFavorites(PaymentStateDTO paymentStateDTO, String templateTitle) {
        TemplateDTO template = KConverter.convertToTemplateModel(paymentStateDTO);
        template.setTitle(templateTitle);
        return templateDataSource.insert(template);
    }

    @Override
    public Observable<List<TemplateDTO>> getFavoritesPayments() {
        return templateDataSource.get();
    }

    @Override
    public Observable<TemplateDTO> getFavoriteDetails(String id) {
        return openApi.templateAPI().template(id);
    }

    @Override
    public Observable<?> deleteFromFavPayments(String id) {
        // The data source's completion becomes one null emission, so subscribers receive onNext
        // after a successful delete, while a failure skips it and goes to onError.
        return templateDataSource.delete(id).andThen(Observable.just(null));
    }

    @Override
    public Observable<?> editFavPayments(TemplateDTO templateDTO) {
        return templateDataSource.update(templateDTO.getId(), templateDTO).andThen(Observable.just(null));
    }
}
