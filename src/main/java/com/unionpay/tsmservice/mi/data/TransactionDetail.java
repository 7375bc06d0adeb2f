package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The same fields, in the same parcel order, as com.unionpay.tsmservice.data.TransactionDetail.
 */
public class TransactionDetail extends com.unionpay.tsmservice.data.TransactionDetail {
	public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

	public TransactionDetail(Parcel in) {
		super(in);
	}
}
