/*
 * Rebuilds TransactionDetail objects when Android reads them from a Parcel. The raw
 * Parcelable.Creator methods return Object and pass the call to typed helpers, and the
 * TransactionDetail constructor taking the Parcel does all the field reading.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator
	implements Parcelable.Creator
{
	TransactionDetailCreator()
	{
	}

	@Override
	public final Object createFromParcel(Parcel source)
	{
		return createTransactionDetail(source);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newTransactionDetailArray(size);
	}

	public final TransactionDetail createTransactionDetail(Parcel parcel)
	{
		return new TransactionDetail(parcel);
	}

	public final TransactionDetail[] newTransactionDetailArray(int size)
	{
		return new TransactionDetail[size];
	}
}
