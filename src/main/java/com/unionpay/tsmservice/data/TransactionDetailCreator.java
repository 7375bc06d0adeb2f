/*
 * Builds TransactionDetail objects when Android unmarshals them from a Parcel. createFromParcel
 * defers to TransactionDetail's Parcel constructor, which sets the read order, and newArray
 * returns an empty typed array of that size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return createTransactionDetail(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return newTransactionDetailArray(size);
	}

	public final TransactionDetail createTransactionDetail(Parcel parcel) {
		return new TransactionDetail(parcel);
	}

	public final TransactionDetail[] newTransactionDetailArray(int size) {
		return new TransactionDetail[size];
	}
}
