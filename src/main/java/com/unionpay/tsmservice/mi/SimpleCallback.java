/*
 * Callback with two outcomes and no payload: success or failure.
 */
package com.unionpay.tsmservice.mi;

public interface SimpleCallback {
	public void onSuccess();

	public void onFailure();
}
