package com.lanvotro.instrument.internal;

import android.app.Application;

import java.util.Timer;
import java.util.TimerTask;

public final class ConfigRetryTask extends TimerTask {
    public ReportSender reportSender;
    public Timer timer;
    public String url;
    public int attempts = 0;

    public ConfigRetryTask(ReportSender reportSender, Timer timer, String url) {
        this.reportSender = reportSender;
        this.timer = timer;
        this.url = url;
    }

    public void run() {
        try {
            if (Core.getInstance().isConfigured()) {
                timer.cancel();
                return;
            }

            if (attempts++ < 3) {
                Application application = ReportSender.getApplicationRef(reportSender).get();
                if(application != null){
                    ConfigCallback resultHandler = new ConfigCallback(reportSender);
                    new HttpRequest(url, resultHandler).send().execute();
                } else {
                    timer.cancel();
                    Logger2.log("Error downloading configuration. Stopping Quantum Metric SDK");
                }
            } else {
                timer.cancel();
                Logger2.log("Error downloading configuration. Stopping Quantum Metric SDK");
            }
        } catch (Throwable unused) {
        }
    }
}
