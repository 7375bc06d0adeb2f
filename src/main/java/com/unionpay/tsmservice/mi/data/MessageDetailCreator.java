package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator
	implements Parcelable.Creator
{
	MessageDetailCreator()
	{
	}

	@Override
	public final Object createFromParcel(Parcel paramParcel)
	{
		return createMessageDetail(paramParcel);
	}

	@Override
	public final Object[] newArray(int paramInt)
	{
		return newMessageDetailArray(paramInt);
	}

	/**
	 * All field reading happens in the MessageDetail(Parcel) constructor, which must consume
	 * fields in the order they were written.
	 */
	public final MessageDetail createMessageDetail(Parcel paramParcel)
	{
		return new MessageDetail(paramParcel);
	}

	public final MessageDetail[] newMessageDetailArray(int paramInt)
	{
		return new MessageDetail[paramInt];
	}
}
