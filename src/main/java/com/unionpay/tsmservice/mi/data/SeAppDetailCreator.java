/*
 * Rebuilds SeAppDetail objects when Android reads them from a Parcel. The raw Parcelable.Creator
 * methods return Object and pass the call to typed helpers, and the SeAppDetail constructor taking
 * the Parcel reads the fields.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator
	implements Parcelable.Creator
{
	SeAppDetailCreator()
	{
	}

	@Override
	public final Object createFromParcel(Parcel source)
	{
		return createSeAppDetail(source);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newSeAppDetailArray(size);
	}

	public final SeAppDetail createSeAppDetail(Parcel parcel)
	{
		return new SeAppDetail(parcel);
	}

	public final SeAppDetail[] newSeAppDetailArray(int size)
	{
		return new SeAppDetail[size];
	}
}
