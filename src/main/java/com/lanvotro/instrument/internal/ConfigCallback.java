package com.lanvotro.instrument.internal;

public final class ConfigCallback implements Callback {
    public ReportSender reportSender;

    public ConfigCallback(ReportSender reportSender) {
        this.reportSender = reportSender;
    }

    @Override
    public void onResult(Object result) {
        HttpRequest.HttpResponse cfg = (HttpRequest.HttpResponse) result;
        try {
            if (!StringUtils.isBlank(cfg.body)) {
                ReportSender.applyConfig(reportSender, cfg.body, false);
            }
        } catch (Exception e) {
        }
    }
}
