/*
 * Keeps the locally stored favourite templates in step with the server's templates. Reads come
 * straight from the local repository. Each create, delete or edit call goes to the template API
 * and is then chained into updateTemplates, which refetches the full list and writes each emitted
 * list to the repository. So those observables emit the refetched list, not the single API
 * response.
 */
package com.renbetor.openapi;

import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.request.template.TemplateRtDTO;
import com.renbetor.openapi.utils.Converter;
import com.renbetor.openapi.utils.KConverter;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class TemplateWorker {

    private final OpenApi openApi;

    public TemplateWorker(OpenApi openApi) {
        this.openApi = openApi;
    }

    public Observable<List<TemplateDTO>> getTemplates() {
        return Repository.Favorites.favorites();
    }

    public Observable<?> updateTemplates() {
        return openApi
                .templateAPI()
                .templates()
                .doOnNext((List<TemplateDTO> templateDTOS) -> Repository.Favorites.update(templateDTOS));
    }

    public Observable<?> createTemplate(TemplateRtDTO template) {
        // The request model is flattened into a string map before it is sent.
        Map<String, String> t = Converter.converToStringMap(template);

        return openApi
                .templateAPI()
                .createTemplate(t)
                .flatMap(responseModel -> updateTemplates());
    }

    public Observable<?> deleteTemplate(String id) {
        return openApi
                .templateAPI()
                .deleteTemplate(id)
                .flatMap(responseModel -> updateTemplates());
    }

    public Observable<?> editTemplate(TemplateDTO template) {
        // The template is converted to a request model and then to a string map, while its id is
        // passed separately.
        TemplateRtDTO templateRtDTO = KConverter.convertToTemplateRequestModel(template);
        Map<String, String> t = Converter.converToStringMap(templateRtDTO);

        return openApi
                .templateAPI()
                .updateTemplate(template.getId(), t)
                .flatMap(responseModel -> updateTemplates());
    }

    /**
     * Looks up bin info for src and then for dst in sequence, stores each result on its
     * SrcDestDTO, and finally emits the same template object.
     */
    private Observable<TemplateDTO> fillBinsIntoTemplate(TemplateDTO templateDTO) {
        CardsWorker cardsWorker = new CardsWorker(openApi);

        return Observable
                .just(templateDTO)
                .flatMap(template -> {
                    if (template.getSrc() != null) {
                        SrcDestDTO srcDestDTO = templateDTO.getSrc();
                        return cardsWorker.binInfoForSrcDest(template.getSrc())
                                .doOnNext(srcDestDTO::setBinInfo);
                    } else {
                        // Emitting null keeps the chain moving, so the dst lookup still runs when
                        // src is absent.
                        return Observable.just(null);
                    }
                })
                .flatMap(binDTO -> {
                    if (templateDTO.getDst() != null) {
                        SrcDestDTO srcDestDTO = templateDTO.getDst();
                        return cardsWorker.binInfoForSrcDest(templateDTO.getDst())
                                .doOnNext(srcDestDTO::setBinInfo);
                    } else {
                        return Observable.just(null);
                    }
                })
                .map(binDTO -> templateDTO);
    }

}
