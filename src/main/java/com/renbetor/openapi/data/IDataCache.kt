/*
 * Contract for stores whose cached content can be wiped by clearCache.
 */
package com.renbetor.openapi.data

interface IDataCache {

    fun clearCache()
}
