package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The same fields, in the same parcel order, as com.unionpay.tsmservice.data.SeAppDetail.
 */
public class SeAppDetail extends com.unionpay.tsmservice.data.SeAppDetail {
	public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

	public SeAppDetail(Parcel in) {
		super(in);
	}
}
