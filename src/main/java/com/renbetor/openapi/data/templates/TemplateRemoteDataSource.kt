/*
 * Forwards template calls to TemplateAPI; each write first turns the TemplateDTO into a template
 * request model, then into a string map, before sending it.
 */
package com.renbetor.openapi.data.templates

import com.renbetor.openapi.api.TemplateAPI
import com.renbetor.openapi.dto.TemplateDTO
import com.renbetor.openapi.utils.Converter
import com.renbetor.openapi.utils.KConverter
import rx.Completable
import rx.Observable

class TemplateRemoteDataSource(private val templateAPI: TemplateAPI): ITemplateDataSource {

    override fun get(): Observable<List<TemplateDTO>> = templateAPI.templates()

    override fun get(id: String): Observable<TemplateDTO> = templateAPI.template(id)

    override fun insert(templates: List<TemplateDTO>): Observable<List<TemplateDTO>> {
        TODO("not implemented")
    }

    override fun insert(template: TemplateDTO): Observable<TemplateDTO> {
        val templateRequest = Converter.converToStringMap(KConverter.convertToTemplateRequestModel(template))
        // The server response supplies the new id, which is set on the passed template itself;
        // that same object is then emitted.
        return templateAPI.createTemplate(templateRequest).map { response ->
            template.apply { id = response.id }
        }
    }

    override fun update(id: String, template: TemplateDTO): Completable {
        val templateRequest = Converter.converToStringMap(KConverter.convertToTemplateRequestModel(template))
        // Only the completion or error of the API call is kept; any values it emits are discarded.
        return Completable.fromObservable(templateAPI.updateTemplate(template.id, templateRequest))
    }

    override fun delete(id: String): Completable {
        return Completable.fromObservable(templateAPI.deleteTemplate(id))
    }
}
