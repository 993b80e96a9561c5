/*
 * Holds templates in memory keyed by id and answers each call at once, with no network access; the
 * repository reads it first and writes remote results into it.
 */
package com.renbetor.openapi.data.templates

import com.renbetor.openapi.data.IDataCache
import com.renbetor.openapi.dto.TemplateDTO
import rx.Completable
import rx.Observable

class TemplateCacheDataSource: ITemplateDataSource,
    IDataCache {

    /**
     * LinkedHashMap keeps insertion order, so get() returns templates in the order they were
     * stored.
     */
    private val cache = LinkedHashMap<String, TemplateDTO>()

    override fun get(): Observable<List<TemplateDTO>> {
        // An empty cache emits nothing and just completes, so a read concatenated after it
        // supplies the data alone.
        if (cache.isEmpty()) {
            return Observable.empty()
        }
        return Observable.just(cache.values.toList())
    }

    override fun get(id: String): Observable<TemplateDTO> {
        return Observable.just(cache[id])
    }

    override fun insert(templates: List<TemplateDTO>): Observable<List<TemplateDTO>> {
        // Clearing first makes the list a full replacement: ids absent from the new list are
        // dropped.
        cache.clear()
        templates.forEach { dto -> cache[dto.id] = dto }
        return Observable.just(templates)
    }

    override fun insert(template: TemplateDTO): Observable<TemplateDTO> {
        cache[template.id] = template
        return Observable.just(template)
    }

    override fun update(id: String, template: TemplateDTO): Completable = Completable.fromAction {
        cache[template.id] = template
    }

    override fun delete(id: String): Completable = Completable.fromAction {
        cache.remove(id)
    }

    override fun clearCache() {
        cache.clear()
    }
}
