/*
 * Keeps the payment menu and named template menus in Repository and downloads them from the menu
 * endpoints only when the server version differs from the stored one. The payment menu path links
 * each item to its parent, serializes parameter format options to a JSON string, then replaces the
 * stored items and version. Template menus are fetched by partner and name, their Base64 content
 * is decoded, and the stored item of that name is replaced. A per-name timestamp limits template
 * version checks to one per fifteen minutes. The getCached methods and
 * getPaymentMenuItemByPaymentId read Repository directly without a network call.
 */
package com.renbetor.openapi;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.renbetor.openapi.db.model.TemplateMenuItem;
import com.renbetor.openapi.dto.VersionDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.openapi.dto.menu.TemplateMenuDTO;

import java.util.List;

import rx.Observable;

public class MenuWorker {

    private final OpenApi openApi;

    public MenuWorker(OpenApi openApi) {
        this.openApi = openApi;
    }

    public Observable<Void> updatePaymentMenuIfNeed(String paymentPartner) {
        return openApi.menuAPI().paymentMenuVersion()
                .map(PaymentMenuDTO::getVersion)
                .flatMap(version -> {
                    // A matching version emits a single null and skips the download.
                    if (Repository.PaymentMenuItems.getSavedVersion() == version) {
                        return Observable.just(null);
                    } else {
                        return updatePaymentMenu(paymentPartner);
                    }
                });
    }

    public Observable<Void> updatePaymentMenu(String paymentPartner) {
        // Parents are linked and format options converted before the save step, so the stored
        // items already carry both. The version is saved after the items, so if deleting or saving
        // throws, the old version stays and the next check downloads again.
        return openApi.menuAPI().paymentMenu(paymentPartner)
                .doOnNext(paymentMenuDTO -> setupParent(null, paymentMenuDTO.getItems()))
                .doOnNext(paymentMenuDTO -> convertFormatOptions(paymentMenuDTO.getItems()))
                .doOnNext(paymentMenuDTO -> {
                    Repository.PaymentMenuItems.deleteAll();
                    Repository.PaymentMenuItems.saveAll(paymentMenuDTO.getItems());
                    Repository.PaymentMenuItems.saveVersion(paymentMenuDTO.getVersion());
                })
                .flatMap(paymentMenuDTO -> Observable.just(null));
    }

    /**
     * Walks the tree depth-first: top-level items get a null parent, and each child points to the
     * item whose list holds it, e.g. root A with child B gives A a null parent and B the parent A.
     */
    private void setupParent(PaymentMenuItemDTO parent, List<PaymentMenuItemDTO> items) {
        if (items == null) return;
        for (PaymentMenuItemDTO item : items) {
            item.setParent(parent);
            setupParent(item, item.getItems());
        }
    }

    private void convertFormatOptions(List<PaymentMenuItemDTO> items) {
        for (PaymentMenuItemDTO item : items) {
            convertFormatOptions(item);
        }
    }

    /**
     * Children are converted first. An item without a payment stops there; otherwise its amount
     * parameter and each of its parameters are converted.
     */
    private void convertFormatOptions(PaymentMenuItemDTO item) {
        if (item.getItems() != null) {
            convertFormatOptions(item.getItems());
        }
        if (item.getPayment() == null) {
            return;
        }
        if (item.getPayment().getAmountParameter() != null) {
            convertFormatOptions(item.getPayment().getAmountParameter());
        }
        if (item.getPayment().getParameters() == null) {
            return;
        }
        for (PaymentParameterDTO parameter : item.getPayment().getParameters()) {
            convertFormatOptions(parameter);
        }
    }

    private void convertFormatOptions(PaymentParameterDTO parameter) {
        if (parameter.getFormat() == null) return;
        if (parameter.getFormat().getFormatOptions() == null) return;
        // Only the JSON text is added; the formatOptions object stays in place.
        parameter.getFormat().setFormatOptionString(new Gson().toJson(parameter.getFormat().getFormatOptions()));
    }


    public List<PaymentMenuItemDTO> getCachedRootPaymentMenuItems() {
        return Repository.PaymentMenuItems.getRootPaymentMenuItems();
    }

    public List<PaymentMenuItemDTO> getCachedPaymentMenuItems() {
        return Repository.PaymentMenuItems.getPaymentMenuItems();
    }

    public PaymentMenuItemDTO getCachedPaymentMenu(String alias) {
        return Repository.PaymentMenuItems.getPaymentMenuItemByAlias(alias);
    }

    public PaymentMenuItemDTO getPaymentMenuItemByPaymentId(String serviceId) {
        return Repository.PaymentMenuItems.getPaymentMenuItemByPaymentId(serviceId);
    }

    // =========================== template menu ==============================

    public Observable<Void> updateTemplateMenuIfNeed(String paymentPartner, String templateMenuName) {
        return openApi.menuAPI().templateMenuVersion(paymentPartner, templateMenuName)
                .map(VersionDTO::getVersion)
                .flatMap(version -> {
                    // The timestamp is written once the version request succeeds, whether or not a
                    // download follows, and checkLastUpdateTemplateMenu reads it back, e.g. the
                    // name main uses the key main_lastCheck.
                    Repository.KeyValueData.setValue(templateMenuName + "_lastCheck", String.valueOf(System.currentTimeMillis()));
                    if (Repository.TemplateMenuItems.getSavedVersion(paymentPartner, templateMenuName) == version) {
                        return Observable.just(null);
                    } else {
                        return updateTemplateMenu(paymentPartner, templateMenuName);
                    }
                });
    }

    public Observable<Void> checkLastUpdateTemplateMenu(String paymentPartner, String templateMenuName) {
        // не проверя версию чаще 15 минут
        long now = System.currentTimeMillis();
        String lastCheckString = Repository.KeyValueData.getValue(templateMenuName + "_lastCheck");
        // A missing or unparseable timestamp sets last to now, which makes the difference below 0,
        // so that case also returns without checking the version.
        long last;
        if (!TextUtils.isEmpty(lastCheckString)) {
            try {
                last = Long.valueOf(lastCheckString);
            } catch (Exception e) {
                last = now;
            }
        } else {
            last = now;
        }
        // check if template not outdated
        if (now - last < 1000 * 60 * 15) {
            // 1000 * 60 * 15 is 900000 ms. A check made 10 minutes ago gives 600000, which is
            // under the limit, so nothing is fetched. A stored time in the future gives a negative
            // difference and is skipped as well.
            return Observable.just(null);
        }
        return updateTemplateMenuIfNeed(paymentPartner, templateMenuName);
    }


    public Observable<Void> updateTemplateMenu(String scope, String templateMenuName) {
        return openApi.menuAPI().templateMenu(scope, templateMenuName)
                .flatMap(templateMenuDTO -> {
                    // A null body saves nothing. The content is decoded as Base64 without padding
                    // into a String using the platform default charset, and the stored item of
                    // that name is deleted before the new one is saved.
                    if (templateMenuDTO != null) {
                        if (!TextUtils.isEmpty(templateMenuDTO.getContent())) {
                            templateMenuDTO.setContent(new String(Base64.decode(templateMenuDTO.getContent(), Base64.NO_PADDING)));
                        }
                        TemplateMenuItem savedItem = new TemplateMenuItem(templateMenuName, templateMenuDTO);
                        Repository.TemplateMenuItems.delete(templateMenuName);
                        Repository.TemplateMenuItems.save(savedItem);
                        Repository.TemplateMenuItems.getSavedVersion(scope, templateMenuName);
                    }
                    return Observable.just(null);
                });
    }

    public String getCachedTemplateMenu(String templateMenuName) {
        return getCachedTemplateMenu(null, templateMenuName);
    }

    public String getCachedTemplateMenu(String scope, String templateMenuName) {
        // The lookup is by name alone. It returns null when nothing is stored under the name, and
        // otherwise the content that was decoded when saved.
        TemplateMenuItem templateMenuItem = Repository.TemplateMenuItems.getTemplateMenuItemByName(templateMenuName);

        if (templateMenuItem != null) {
            return templateMenuItem.getMenu().getContent();
        } else {
            return null;
        }
    }
}
