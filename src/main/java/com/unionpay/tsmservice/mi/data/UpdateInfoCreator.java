/*
 * Rebuilds UpdateInfo objects when Android reads them from a Parcel. The raw Parcelable.Creator
 * methods return Object and pass the call to typed helpers, and the UpdateInfo constructor taking
 * the Parcel reads the fields.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator
	implements Parcelable.Creator
{
	UpdateInfoCreator()
	{
	}

	@Override
	public final Object createFromParcel(Parcel source)
	{
		return createUpdateInfo(source);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newUpdateInfoArray(size);
	}

	public final UpdateInfo createUpdateInfo(Parcel parcel)
	{
		return new UpdateInfo(parcel);
	}

	public final UpdateInfo[] newUpdateInfoArray(int size)
	{
		return new UpdateInfo[size];
	}
}
