/*
 * Collects request settings in a fluent builder and copies them into a new TsmRequest on build.
 * Each setter returns this, so calls chain. Fields that are never set keep their defaults: method
 * -1, timeout 1000, type 0 and null references. Context, status callback, params, timeout and type
 * have no setter here, so build always passes their defaults.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONObject;

public final class RequestBuilder {
	private Context context;
	private JSONObject headerJson;
	private JSONObject bodyJson;
	private int method = -1;
	private int timeout = 1000;
	private TsmClient client;
	private RequestCallback callback;
	private int type;
	private StatusCallback statusCallback;
	private RequestParams params;
	private ResultListener listener;

	private RequestBuilder() {
	}

	public static RequestBuilder create() {
		return new RequestBuilder();
	}

	/**
	 * Each call makes a new TsmRequest, but JSON objects and callbacks are copied by reference, so
	 * editing bodyJson after build also changes the built request.
	 */
	public final TsmRequest build() {
		TsmRequest request = new TsmRequest((byte)0);
		request.method = this.method;
		request.context = this.context;
		request.statusCallback = this.statusCallback;
		request.callback = this.callback;
		request.bodyJson = this.bodyJson;
		request.headerJson = this.headerJson;
		request.client = this.client;
		request.timeout = this.timeout;
		request.type = this.type;
		request.params = this.params;
		request.listener = this.listener;
		return request;
	}

	/**
	 * The only way to set method; without it build passes -1.
	 */
	public final RequestBuilder setMethod111() {
		this.method = 111;
		return this;
	}

	public final RequestBuilder setBodyJson(JSONObject json) {
		this.bodyJson = json;
		return this;
	}

	public final RequestBuilder setListener(ResultListener listener) {
		this.listener = listener;
		return this;
	}

	public final RequestBuilder setCallback(RequestCallback callback) {
		this.callback = callback;
		return this;
	}

	public final RequestBuilder setClient(TsmClient client) {
		this.client = client;
		return this;
	}

	public final RequestBuilder setHeaderJson(JSONObject json) {
		this.headerJson = json;
		return this;
	}
}
