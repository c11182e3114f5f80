package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.LanvoTro;

import org.json.JSONObject;

public final class ReportSenderInitCallback implements InitCallback {
    public final ReportSender reportSender;
    public final LanvoTro.Builder builder;
    public final NetworkMonitor networkMonitor;

    public ReportSenderInitCallback(ReportSender reportSender, LanvoTro.Builder builder, NetworkMonitor networkMonitor) {
        this.reportSender = reportSender;
        this.builder = builder;
        this.networkMonitor = networkMonitor;
    }

    public void onInit() {
        if (reportSender.getApplication() != null) {
            ComposeSupport.init();
            Core core = Core.getInstance();
            int cfg = 0;
            if (core.isConfigured()) {
                Config2 config = core.getConfig();
                JSONObject cookies;

                cfg = config.getDelay();

                    ApiRequests.setupConfig(ReportSender.getSubscriptionName(reportSender), ReportSender.getBrowserName(reportSender));

                    if ((cookies = config.optJSONObject("cookies")) != null) {
                        EnableDevicesContinuation.setCookies(cookies);
                    }
            }
            MainThreadPoster.postDelayed(new ReportSenderStartTask(this, core), cfg);
        }
    }
}
