// Stand-in for the Kuaishou Turbo attribution SDK, an outside ad service that can't be had here: the OAID source it asks.
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
