// Stand-in for the MSA device id service (miitmdid), outside code that can't be had here: the ids it supplies.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
