/*
 * Wires the template data layer the same way as the card layer: singleton cache and remote
 * sources, each aliased as an ITemplateDataSource under "cache" or "remote", feed a
 * TemplateRepository that becomes the unqualified ITemplateDataSource. The cache also joins the
 * IDataCache set.
 */
package com.renbetor.sendme.dagger.module.data

import com.renbetor.openapi.api.TemplateAPI
import com.renbetor.openapi.data.IDataCache
import com.renbetor.openapi.data.templates.ITemplateDataSource
import com.renbetor.openapi.data.templates.TemplateCacheDataSource
import com.renbetor.openapi.data.templates.TemplateRemoteDataSource
import com.renbetor.openapi.data.templates.TemplateRepository

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Named
import javax.inject.Singleton

@Module
class TemplateDataModule {

    @Provides
    @Singleton
    fun provideCacheDataSource()
            : TemplateCacheDataSource = TemplateCacheDataSource()

    @Provides
    @Singleton
    fun provideRemoteDataSource(templateAPI: TemplateAPI)
            : TemplateRemoteDataSource = TemplateRemoteDataSource(templateAPI)

    @Provides
    @Singleton
    @Named("cache")
    fun provideICacheDataSource(dataSource: TemplateCacheDataSource): ITemplateDataSource = dataSource

    @Provides
    @Singleton
    @Named("remote")
    fun provideIRemoteDataSource(dataSource: TemplateRemoteDataSource): ITemplateDataSource = dataSource

    /**
     * TemplateRepository takes the remote source first and the cache second, and unlike the card
     * repository it needs no worker.
     */
    @Provides
    @Singleton
    fun provideRepository(
            @Named("cache") cacheDataSource: ITemplateDataSource,
            @Named("remote") remoteDataSource: ITemplateDataSource): TemplateRepository = TemplateRepository(
            remoteDataSource,
            cacheDataSource)

    /**
     * Without the qualifiers on the named bindings, this unqualified binding would clash with them
     * as duplicate ITemplateDataSource bindings.
     */
    @Provides
    @Singleton
    fun provideDataSource(dataSource: TemplateRepository): ITemplateDataSource = dataSource

    @Provides
    @Singleton
    @IntoSet
    fun provideIDataCache(cacheDataSource: TemplateCacheDataSource): IDataCache = cacheDataSource
}
