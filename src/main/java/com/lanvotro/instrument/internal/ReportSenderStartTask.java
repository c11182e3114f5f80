package com.lanvotro.instrument.internal;

public final class ReportSenderStartTask implements Runnable {
    public final ReportSenderInitCallback outer;
    public Core core;

    public ReportSenderStartTask(ReportSenderInitCallback reportSenderInitCallback, Core core) {
        this.outer = reportSenderInitCallback;
        this.core = core;
    }

    public void run() {
        if (!ReportSender.isCrashReportingDisabled(outer.reportSender)) {
            core.getNetwork().start();
        }
        ReportSender.getActivityCallbacks(outer.reportSender).register(outer.builder.activity, new PageTracker.PageListener() {
            public void onForeground() {
                ReportSender.getEventTracker(outer.reportSender).onForeground();
            }

            public void onBackground() {
                ReportSender.getEventTracker(outer.reportSender).onBackground();
            }
        });
        outer.networkMonitor.register();
        core.getEvents().track(Events.EventType2.SDK_START);
    }
}
