/*
 * Takes a remote call's result Bundle, reshapes it by request type into a parcelable result object
 * and passes it to a ResultListener. Type 1001 parses the "result" JSON into a
 * CheckPhoneNumberResult and type 1002 into a QueryPromotionResult. Each success sets errorCode to
 * "10000" and removes interfaceId. The bundle is changed in place, and that same object reaches
 * the listener. Any other type leaves the bundle as received, so the service's own errorCode
 * decides the route.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.unionpay.tsmservice.mi.result.CheckPhoneNumberResult;
import com.unionpay.tsmservice.mi.result.CheckPhoneNumberResultBuilder;
import com.unionpay.tsmservice.mi.result.QueryPromotionResult;

import org.json.JSONException;
import org.json.JSONObject;

final class BundleResultCallback extends RemoteResultCallback {
	final TsmClient client;

	private ResultListener listener;

	private int requestType = -1;

	BundleResultCallback(TsmClient client, ResultListener listener, int requestType) {
		this.client = client;
		this.listener = listener;
		this.requestType = requestType;
	}

	@Override
	public final void onResult(Bundle resultBundle) throws RemoteException {
		switch (requestType) {
		case 1001:
			// phone number check: build the result from the returned JSON
			try {
				String resultJson = resultBundle.getString("result");
				JSONObject resultJSONObject = new JSONObject(resultJson);
				CheckPhoneNumberResult checkPhoneNumberResult = CheckPhoneNumberResultBuilder.create().setPhoneNumber(resultJSONObject.optString("phoneNumber"))
							.setVerifyMsg(resultJSONObject.optString("verifyMsg")).setVerifyStatus(resultJSONObject.optString("verifyStatus")).build();
				// Replaces any errorCode the service sent, so a parsed result passes the "10000"
				// test below.
				resultBundle.putString("errorCode", "10000");
				resultBundle.putParcelable("result", checkPhoneNumberResult);
				resultBundle.remove("interfaceId");
			} catch (JSONException e) {
				e.printStackTrace();
				// An empty errorCode fails the "10000" test below, so a JSON failure reaches
				// onError with errorDesc as the service sent it.
				resultBundle.putString("errorCode", "");
			}
			break;
		case 1002:
			// promotion query: parse the returned JSON string
			String resultJsonString = resultBundle.getString("result");
			if (!TextUtils.isEmpty(resultJsonString)) {
				QueryPromotionResult queryPromotionResult = new QueryPromotionResult();
				queryPromotionResult.parseJson(resultJsonString);
				resultBundle.putString("errorCode", "10000");
				resultBundle.putParcelable("result", queryPromotionResult);
				resultBundle.remove("interfaceId");
			} else {
				resultBundle.putString("errorCode", "");
			}
			break;
		}

		// A null errorCode also fails equalsIgnoreCase and goes to onError; with a null listener
		// the result is dropped without notice.
		if ("10000".equalsIgnoreCase(resultBundle.getString("errorCode"))) {
			if (listener != null) {
				listener.onResult(resultBundle);
			}
		} else {
			if (listener != null) {
				listener.onError(resultBundle.getString("errorCode"), resultBundle.getString("errorDesc"));
			}
		}
	}

	@Override
	public final void onError(String errorCode, String errorDesc) throws RemoteException {
		if (listener != null) {
			listener.onError(errorCode, errorDesc);
		}
	}
}
