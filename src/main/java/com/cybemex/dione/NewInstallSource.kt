/*
 * Holds the repository and the new install API together for callers that need both.
 */
package com.cybemex.dione

class NewInstallSource(
    val dioneRepository: DioneRepository,
    val newInstallAPI: NewInstallApi
)
