package com.kf.universal.open.param;

/**
 * The order the open cashier pays for.
 */
public class UniversalPayParams {
    /** business id */
    public int bid;
    /** order id */
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
