/*
 * Immutable data class holding an application's name, release, config and app versions, and type
 * labels.
 */
package moduleconfig

data class AppInfo(
    val appName: String,
    val releaseVer: String,

    //AtsConfig Ver
    val atsConfigVer: String,

    //App Version
    val appVer: String,

    val platformType: String,

    val appType: String,

    val deviceType: String,

    val app: String
)
