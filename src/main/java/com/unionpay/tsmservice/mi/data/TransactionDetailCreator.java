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
	public final Object createFromParcel(Parcel paramParcel)
	{
		return createTransactionDetail(paramParcel);
	}

	/**
	 * The array's component type is TransactionDetail, not Object, so the result can be cast to
	 * TransactionDetail[] without a ClassCastException.
	 */
	@Override
	public final Object[] newArray(int paramInt)
	{
		return newTransactionDetailArray(paramInt);
	}

	public final TransactionDetail createTransactionDetail(Parcel paramParcel)
	{
		return new TransactionDetail(paramParcel);
	}

	public final TransactionDetail[] newTransactionDetailArray(int paramInt)
	{
		return new TransactionDetail[paramInt];
	}
}
