/*
 * Checks how JsAdListener writes error scripts. Its two constructor values lead each call,
 * followed by 0, the code and the message in single quotes. In the message ', \r, \n and \ are
 * escaped and " is left as it is, and a null message is written as 'null'.
 */
package com.zalvaza.sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.zalvaza.AppHarness;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsAdListenerTest extends AppHarness {

    @Test
    public void errorTextsAreEscapedForTheScriptsSingleQuotedStrings() {
        launch();
        JsAdListener listener = new JsAdListener(2, "inter");
        listener.onLoadError(3, "can't load\r\n C:\\ads \"x\"");
        listener.onShowError(4, null);
        waitFor(() -> scripts().size() == 2);
        assertEquals(List.of("zsCall.onAdLoadError(2, 0, 'inter', 3, 'can\\'t load\\r\\n C:\\\\ads \"x\"');",
                "zsCall.onAdShowError(2, 0, 'inter', 4, 'null');"), scripts());
    }
}
