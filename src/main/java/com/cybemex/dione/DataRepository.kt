/*
 * Holds the two data sources together so one object carries both.
 */
package com.cybemex.dione

class DataRepository(
    val dioneRepository: DioneRepository,
    val fwaBCDataApi: FwaBCDataApi
)
