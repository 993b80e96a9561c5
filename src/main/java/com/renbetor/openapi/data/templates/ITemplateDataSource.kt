/*
 * Defines the template operations that the remote, cache and repository sources all implement;
 * reads and inserts emit values, while update and delete signal only completion or error.
 */
package com.renbetor.openapi.data.templates

import com.renbetor.openapi.dto.TemplateDTO
import rx.Completable
import rx.Observable

interface ITemplateDataSource {

    fun get(): Observable<List<TemplateDTO>>

    fun get(id: String): Observable<TemplateDTO>

    fun insert(templates: List<TemplateDTO>): Observable<List<TemplateDTO>>

    fun insert(template: TemplateDTO): Observable<TemplateDTO>

    fun update(id: String, template: TemplateDTO): Completable

    fun delete(id: String): Completable
}
