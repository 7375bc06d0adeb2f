package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * Holds the pay params of the cashier that is open, so tracked events can carry the order.
 */
public class PayParamsHolder {

    public static final PayParamsHolder instance = new PayParamsHolder();

    private UniversalPayParams payParams;

    private PayParamsHolder() {
    }

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    /** Set when the cashier opens; null when it closes. */
    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
