/*
 * Declares the Dagger bindings for the business-logic layer, turning API workers, bank resources
 * and the Android Context into interface-typed logic objects. None of the methods carries a scope
 * annotation, so objects built with new here are created afresh on each request. The last three
 * methods return an object Dagger obtains itself, so TemplateLogic, CardsLogic and UserLogic each
 * need their own binding, such as an injectable constructor.
 */
package com.renbetor.sendme.dagger.module;

import android.content.Context;

import com.renbetor.bankres.BankResourceWorker;
import com.renbetor.openapi.CommissionWorker;
import com.renbetor.openapi.InvoiceWorker;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.ProfileWorker;
import com.renbetor.sendme.business.AddressLogic;
import com.renbetor.sendme.business.BankResLogic;
import com.renbetor.sendme.business.CardsLogic;
import com.renbetor.sendme.business.CommissionLogic;
import com.renbetor.sendme.business.EmailLogic;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.IEmailLogic;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.business.IMasterpassLogic;
import com.renbetor.sendme.business.IMenuTemplatesLogic;
import com.renbetor.sendme.business.ITemplateLogic;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.business.InvoiceLogic;
import com.renbetor.sendme.business.MasterpassLogic;
import com.renbetor.sendme.business.MenuTemplatesLogic;
import com.renbetor.sendme.business.TemplateLogic;
import com.renbetor.sendme.business.UserLogic;
import com.renbetor.sendme.data.SuggestEnterEmail;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;

import dagger.Provides;

@dagger.Module
public class BusinessModule {

    /**
     * Because this method is unscoped, each request builds a new UserSharedPrefs over the supplied
     * Context.
     */
    @Provides
    UserSharedPrefs provideUserSharedPrefs(Context context) {
        return new UserSharedPrefs(context);
    }

    @Provides
    SuggestEnterEmail provideSuggestEnterEmail(Context context) {
        return new SuggestEnterEmail(context);
    }

    @Provides
    IEmailLogic provideIEmailLogic(ProfileWorker profileWorker) {
        return new EmailLogic(profileWorker);
    }

    @Provides
    ICommissionLogic provideICommissionLogic(CommissionWorker commissionWorker) {
        return new CommissionLogic(commissionWorker);
    }

    @Provides
    IAddressLogic provideIAddressLogic(ProfileWorker profileWorker) {
        return new AddressLogic(profileWorker);
    }

    @Provides
    IMenuTemplatesLogic provideIMenuTemplatesLogic(MenuWorker menuWorker) {
        return new MenuTemplatesLogic(menuWorker);
    }

    @Provides
    IBankResLogic provideIBankResLogic(Context context, BankResourceWorker bankResourceWorker) {
        return new BankResLogic(context, bankResourceWorker);
    }

    /**
     * MasterpassLogic receives only the authenticator taken from OpenApi, not the whole OpenApi.
     * Its IMenuTemplatesLogic comes from the unscoped provideIMenuTemplatesLogic above, so each
     * MasterpassLogic gets its own MenuTemplatesLogic.
     */
    @Provides
    IMasterpassLogic provideMasterpassLogic(OpenApi openApi, ProfileWorker profileWorker, IMenuTemplatesLogic menuTemplatesLogic) {
        return new MasterpassLogic(openApi.authenticator(), profileWorker, menuTemplatesLogic);
    }

    @Provides
    IInvoiceLogic provideIInvoiceLogic(InvoiceWorker invoiceWorker) {
        return new InvoiceLogic(invoiceWorker);
    }

    /**
     * This method returns its argument unchanged and only exposes TemplateLogic under the
     * ITemplateLogic type. The two methods below follow the same pass-through pattern for cards
     * and users.
     */
    @Provides
    ITemplateLogic bindITemplateLogic(TemplateLogic templateLogic) {
        return templateLogic;
    }

    @Provides
    ICardsLogic provideICardsLogic(CardsLogic cardsLogic) {
        return cardsLogic;
    }

    @Provides
    IUserLogic provideIUserLogic(UserLogic userLogic) {
        return userLogic;
    }

}
