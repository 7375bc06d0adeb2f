package com.didi.payment.base.tracker;

/**
 * A TrackEvent that carries a name and a pmn from the start.
 */
public class PayEvent extends TrackEvent {

    private final String mName;
    private final String mPmn;

    public PayEvent(String event, String mName, String mPmn) {
        super(event);
        this.mName = mName;
        this.mPmn = mPmn;
        put("name", mName);
        setPmn(mPmn);
    }

    public String getName() {
        return mName;
    }

    public String getPmn() {
        return mPmn;
    }
}
