/*
 * Binder interface for an operation's progress: start, cancel, finish, progress as two floats, and
 * an integer error code.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallback extends IInterface {
	void onStart() throws RemoteException;
	void onCancel() throws RemoteException;
	void onFinish() throws RemoteException;
	void onProgress(float percent, float total) throws RemoteException;
	void onError(int errorCode) throws RemoteException;
}
