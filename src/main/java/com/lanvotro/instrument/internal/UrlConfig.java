package com.lanvotro.instrument.internal;

import com.google.crypto.tink.shaded.protobuf.x0_2;

public final class UrlConfig {

    public final String appId;

    public String baseUrl = null;

    public String fallbackUrl = null;

    public UrlConfig(String appId, String baseUrl, String fallbackUrl) {
        this.appId = appId;
        this.baseUrl = baseUrl;
        this.fallbackUrl = fallbackUrl;
    }

    private String resolveBaseUrl() {
        if (StringUtils.isBlank(baseUrl)) {
            return x0_2.i(new StringBuilder("https://rl.lanvotro.com/"), appId, "/");
        } else
            return baseUrl;
    }

    public String getCheckedUrl() {
        String base = resolveBaseUrl();

        if (!StringUtils.anyEmpty(new String[]{baseUrl, fallbackUrl}))
            base = fallbackUrl;

        return x0_2.e(base, "hash-check");
    }

    public String buildUrl(Long timestamp) {
        String base = resolveBaseUrl() + timestamp;

        if (timestamp == null || timestamp == 0)
            return "";

        return base;
    }
}
