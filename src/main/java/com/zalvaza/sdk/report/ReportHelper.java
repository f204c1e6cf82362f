/*
 * Adapters between the HTTP layer's response listeners and a ReportCallback.
 */
package com.zalvaza.sdk.report;

import com.zalvaza.sdk.http.BaseResponse;
import com.zalvaza.sdk.http.ReportCallback;

public class ReportHelper {

    /**
     * Carries a request's ReportCallback (which may be null): StringRequest hands it the body, and
     * an error arrives here as the request's ErrorListener.
     */
    public static class ReportListener implements BaseResponse.Listener<String>, BaseResponse.ErrorListener {

        public final ReportCallback callback;

        public ReportListener(ReportCallback callback) {
            this.callback = callback;
        }

        /**
         * Passes the status and message on unchanged, e.g. -1 when no response came; with no
         * callback the error is dropped without logging.
         */
        @Override
        public void onErrorResponse(int code, String message) {
            if (callback != null) {
                callback.onError(code, message);
            }
        }
    }
}
