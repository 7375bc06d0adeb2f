package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator, so the interface methods return Object. They forward to the typed
 * methods below, which same-package code can call without a cast.
 */
final class NinePatchInfoCreator
	implements Parcelable.Creator
{
	NinePatchInfoCreator()
	{
	}

	@Override
	public final Object createFromParcel(Parcel paramParcel)
	{
		return createNinePatchInfo(paramParcel);
	}

	@Override
	public final Object[] newArray(int paramInt)
	{
		return newNinePatchInfoArray(paramInt);
	}

	public final NinePatchInfo createNinePatchInfo(Parcel paramParcel)
	{
		return new NinePatchInfo(paramParcel);
	}

	public final NinePatchInfo[] newNinePatchInfoArray(int paramInt)
	{
		return new NinePatchInfo[paramInt];
	}
}
