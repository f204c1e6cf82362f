/*
 * Timer task that runs a failed SdkManager request again, carrying the count of failed attempts
 * forward.
 */
package com.zalvaza.sdk.report;

import java.util.TimerTask;

public class RetryTask extends TimerTask {

    /**
     * Failed attempts so far; it is passed back as the retryCount of the retried call.
     */
    public final int retryCount;
    public final int action;
    public final SdkManager manager;

    public RetryTask(SdkManager manager, int action, int retryCount) {
        this.manager = manager;
        this.action = action;
        this.retryCount = retryCount;
    }

    // action 0 refetches the ad config, action 1 retries device registration
    @Override
    public void run() {
        if (action == 0) {
            manager.fetchAdConfig(retryCount);
        } else if (action == 1) {
            manager.registerDevice(retryCount);
        }
    }
}
