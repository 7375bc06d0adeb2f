/*
 * Rebuilds NinePatchInfo objects when Android reads them from a Parcel. The raw Parcelable.Creator
 * methods return Object and pass the call to typed helpers, and the NinePatchInfo constructor
 * taking the Parcel reads every field.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator
	implements Parcelable.Creator
{
	NinePatchInfoCreator()
	{
	}

	@Override
	public final Object createFromParcel(Parcel source)
	{
		return createNinePatchInfo(source);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newNinePatchInfoArray(size);
	}

	public final NinePatchInfo createNinePatchInfo(Parcel parcel)
	{
		return new NinePatchInfo(parcel);
	}

	public final NinePatchInfo[] newNinePatchInfoArray(int size)
	{
		return new NinePatchInfo[size];
	}
}
