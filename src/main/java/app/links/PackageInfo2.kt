/*
 * Abstract base that requires subclasses to supply a read-only package id.
 */
package app.links

abstract class PackageInfo2(
    val packageId: String,
    packageInfo: String?,
    packageName: String?
)
