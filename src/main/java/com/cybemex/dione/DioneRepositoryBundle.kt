/*
 * Groups a DioneRepository with an AntennaApi so both travel as one value.
 */
package com.cybemex.dione

class DioneRepositoryBundle(
    val dioneRepository: DioneRepository,
    val serviceAPI: AntennaApi
)
