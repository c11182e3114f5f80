/*
 * Builds endpoint strings for the search service. The base host is fixed at class load from
 * CryptoConfig.isProduction(). The bootup and resource paths are read from RemoteConfig on each
 * call and appended to the host or used in place of it. No value is cached beyond the static
 * fields.
 */
package app.mediasearch;

import app.cache.CryptoConfig;
import app.cache.EncodedStringKeys;
import app.config.RemoteConfig;
import app.config.ServiceProvider;

import com.pelvatix.vz_common_mw_lib.core.BootInitializer;

import kotlin.collections.CollectionsKt;

public final class MediaSearchUrls {
    public static final String atsBaseUrl;
    public static final String fetchConfigUrl;
    public static final String defaultScope;

    static {
        String unusedTag = EncodedStringKeys.encodedValueA;
        boolean production = CryptoConfig.isProduction();
        String stagingUrl = "https://ats-stg.search.example";
        // Production selects the main host and any other build selects the staging host.
        // fetchConfigUrl and every resource URL inherit this choice.
        atsBaseUrl = production ? "https://ats.search.example" : "https://ats-stg.search.example";
        String baseUrl = atsBaseUrl;
        String concat;
        // If the concatenation throws, the base URL is recomputed from isProduction() and the same
        // suffix is appended.
        try {
            concat = baseUrl.concat("/fetchConfig");
        } catch (Exception e) {
            String fallbackTag = EncodedStringKeys.encodedValueA;
            concat = (CryptoConfig.isProduction() ? "https://ats.search.example" : stagingUrl).concat("/fetchConfig");
        }
        fetchConfigUrl = concat;
        defaultScope = "common";
    }

    /**
     * useAts chooses between two user_management keys. A null lookup falls back to a built-in
     * bootup URL for that branch.
     */
    public static String getBootupUrl(boolean useAts) {
        String str;
        if (useAts) {
            // getClass() throws a NullPointerException here if ServiceProvider.instance is null,
            // before any config read.
            ServiceProvider.instance.getClass();
            str = RemoteConfig.getService().getString(CollectionsKt.listOf(new String[]{"user_management", "bootup_ats_api"}));
            if (str == null) {
                str = "https://cosmos.search.example/bootup/crsp/ats/v1";
            }
        } else {
            ServiceProvider.instance.getClass();
            str = RemoteConfig.getService().getString(CollectionsKt.listOf(new String[]{"user_management", "bootup_api_multi_address"}));
            if (str == null) {
                str = "https://cosmos.search.example/bootup/crsp/home/v1";
            }
        }
        return str;
    }

    public static String getResourceUrl(boolean isGlobalUrlSpecified) {
        String scope;
        if (isGlobalUrlSpecified) {
            ServiceProvider.instance.getClass();
            scope = RemoteConfig.getService().getString(CollectionsKt.listOf(new String[]{"static_resources", "platform_url"}));
        } else {
            scope = defaultScope;
        }
        ServiceProvider.instance.getClass();
        String string = RemoteConfig.getService().getString(CollectionsKt.listOf(new String[]{"static_resources", "resource_file_api"}));
        String string2 = RemoteConfig.getService().getString(CollectionsKt.listOf(new String[]{"static_resources", "base_url"}));
        String clientId = CryptoConfig.getClientId();
        BootInitializer bootInitializer = BootInitializer.INSTANCE;
        String environmentName = bootInitializer.getPrimaryModule().getDeviceInfo().getVariant();
        // Example: with isGlobalUrlSpecified false, the result is host, resource_file_api,
        // base_url, clientId, then "/variant/common/", with the scope taken from defaultScope.
        return atsBaseUrl + string + string2 + clientId + "/" + environmentName + "/" + scope + "/";
    }
}
