package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/** An order as the serving page sees it: its status and its recording info. */
public class NOrderInfo implements Serializable {
    public static final int RECORD_STATUS_OFF = 0;
    public static final int RECORD_STATUS_ON = 1;

    public int mStatus;
    public RecordInfo mRecordInfo;

    /** Recording is on for the order when its record info carries flag 1. */
    public int getRecordStatus() {
        return mRecordInfo != null && mRecordInfo.flag != null && mRecordInfo.flag == 1
                ? RECORD_STATUS_ON : RECORD_STATUS_OFF;
    }

    public static class RecordInfo implements Serializable {
        public Integer flag;
    }
}
