package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The same fields, in the same parcel order, as com.unionpay.tsmservice.data.NinePatchInfo.
 */
public class NinePatchInfo extends com.unionpay.tsmservice.data.NinePatchInfo {
	public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

	public NinePatchInfo(Parcel in) {
		super(in);
	}
}
