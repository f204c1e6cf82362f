// Stand-in for the MSA device id service (miitmdid), outside code that can't be had here: the answer it gives.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
