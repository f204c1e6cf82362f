/*
 * Report callback that only writes a success or failure line to SdkLog; the result data, code and
 * message are not logged.
 */
package com.zalvaza.sdk.report;

import com.zalvaza.sdk.core.SdkLog;
import com.zalvaza.sdk.http.ReportCallback;

public class ReportListener implements ReportCallback {

    public ReportListener(SdkManager sdkManager) {

    }

    @Override
    public void onSuccess(Object data) {
        SdkLog.getInstance().log("上报成功");
    }

    @Override
    public void onError(int code, String msg) {
        SdkLog.getInstance().log("上报失败");
    }
}
