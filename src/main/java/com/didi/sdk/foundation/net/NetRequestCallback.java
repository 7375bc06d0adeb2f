package com.didi.sdk.foundation.net;

/** Answer of a driver API request, delivered on the main thread. */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String requestId, T response);

    void onReceiveError(String requestId, BaseNetResponse error);
}
