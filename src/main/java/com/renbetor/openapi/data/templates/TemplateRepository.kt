/*
 * Combines a remote source with a cache: reads emit cached data first, then fetch from the remote
 * and store the result in the cache, and writes reach the cache only after the remote call
 * succeeds.
 */
package com.renbetor.openapi.data.templates

import com.renbetor.openapi.dto.TemplateDTO
import rx.Completable
import rx.Observable

class TemplateRepository(private val remoteDataSource: ITemplateDataSource,
                         private val cacheDataSource: ITemplateDataSource)
    : ITemplateDataSource {

    /**
     * concat subscribes to the remote only after the cache completes, so a caller may get two
     * lists, e.g. two cached templates, then the remote list that replaces the whole cache.
     */
    override fun get(): Observable<List<TemplateDTO>> = Observable.concat(
        cacheDataSource.get(),
        remoteDataSource.get().flatMap { cacheDataSource.insert(it) })

    override fun get(id: String): Observable<TemplateDTO> = Observable.concat(
        cacheDataSource.get(id),
        remoteDataSource.get(id).flatMap { cacheDataSource.insert(it) })

    override fun insert(templates: List<TemplateDTO>): Observable<List<TemplateDTO>> =
        remoteDataSource.insert(templates).flatMap { cacheDataSource.insert(templates) }

    override fun insert(template: TemplateDTO): Observable<TemplateDTO> =
        remoteDataSource.insert(template).flatMap { newTemplate -> cacheDataSource.insert(newTemplate) }

    /**
     * If the remote call errors, andThen never runs the cache step, so the cache stays unchanged.
     */
    override fun update(id: String, template: TemplateDTO): Completable =
        remoteDataSource.update(id, template).andThen(cacheDataSource.update(id, template))

    override fun delete(id: String): Completable =
        remoteDataSource.delete(id).andThen(cacheDataSource.delete(id))
}
