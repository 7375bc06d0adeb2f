package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Receives the outcome of a request to the TSM service: a result bundle or an error code and description.
 */
public abstract class RemoteResultCallback {
	public abstract void onResult(Bundle result) throws RemoteException;

	public abstract void onError(String errorCode, String errorDesc) throws RemoteException;
}
