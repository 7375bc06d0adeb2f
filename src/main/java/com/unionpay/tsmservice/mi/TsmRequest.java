/*
 * Holds a request's settings in package-private fields, so only classes in
 * com.unionpay.tsmservice.mi can fill or read them; the object does no work itself.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONObject;

/**
 * A request to the TSM service; RequestBuilder fills it.
 */
public final class TsmRequest {
	int method;
	Context context;
	StatusCallback statusCallback;
	RequestCallback callback;
	JSONObject bodyJson;
	JSONObject headerJson;
	TsmClient client;
	int timeout;
	int type;
	RequestParams params;
	ResultListener listener;

	TsmRequest(byte unused) {
	}
}
