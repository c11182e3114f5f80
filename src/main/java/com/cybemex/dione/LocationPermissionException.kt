/*
 * Exception whose cause is a default exception asking for location permissions.
 */
package com.cybemex.dione

internal class LocationPermissionException(
    e: Exception = Exception("Location permissions required.")
) : Exception(e)
