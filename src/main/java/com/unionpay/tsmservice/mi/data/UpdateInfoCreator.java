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
	public final Object createFromParcel(Parcel paramParcel)
	{
		return createUpdateInfo(paramParcel);
	}

	@Override
	public final Object[] newArray(int paramInt)
	{
		return newUpdateInfoArray(paramInt);
	}

	/**
	 * createFromParcel runs once per UpdateInfo read from a Parcel. All field decoding happens in
	 * the UpdateInfo(Parcel) constructor.
	 */
	public final UpdateInfo createUpdateInfo(Parcel paramParcel)
	{
		return new UpdateInfo(paramParcel);
	}

	public final UpdateInfo[] newUpdateInfoArray(int paramInt)
	{
		return new UpdateInfo[paramInt];
	}
}
