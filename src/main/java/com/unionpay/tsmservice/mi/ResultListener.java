package com.unionpay.tsmservice.mi;

import android.os.Bundle;

/**
 * The caller's listener for a request result.
 */
public interface ResultListener {
	void onResult(Bundle result);

	void onError(String errorCode, String errorDesc);
}
