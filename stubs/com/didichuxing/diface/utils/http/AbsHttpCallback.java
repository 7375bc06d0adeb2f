// Stand-in for the face SDK's AbsHttpCallback (outside code): told on the main thread how a call went.
package com.didichuxing.diface.utils.http;

public abstract class AbsHttpCallback {
    public abstract void onSuccess(BaseResult result);

    public abstract void onFailed(int errorCode, String errorMsg);
}
