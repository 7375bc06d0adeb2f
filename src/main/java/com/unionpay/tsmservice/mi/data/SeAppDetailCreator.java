package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * newArray only allocates the array: every slot starts null, and a negative size throws
 * NegativeArraySizeException before anything is read.
 */
final class SeAppDetailCreator
	implements Parcelable.Creator
{
	SeAppDetailCreator()
	{
	}

	@Override
	public final Object createFromParcel(Parcel paramParcel)
	{
		return createSeAppDetail(paramParcel);
	}

	@Override
	public final Object[] newArray(int paramInt)
	{
		return newSeAppDetailArray(paramInt);
	}

	public final SeAppDetail createSeAppDetail(Parcel paramParcel)
	{
		return new SeAppDetail(paramParcel);
	}

	public final SeAppDetail[] newSeAppDetailArray(int paramInt)
	{
		return new SeAppDetail[paramInt];
	}
}
