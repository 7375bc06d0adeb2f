/*
 * Rebuilds MessageDetail objects when Android reads them from a Parcel. The raw Parcelable.Creator
 * methods return Object and pass the call to typed helpers, and the MessageDetail constructor
 * taking the Parcel does all the field reading.
 */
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
	public final Object createFromParcel(Parcel source)
	{
		return createMessageDetail(source);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return newMessageDetailArray(size);
	}

	public final MessageDetail createMessageDetail(Parcel parcel)
	{
		return new MessageDetail(parcel);
	}

	public final MessageDetail[] newMessageDetailArray(int size)
	{
		return new MessageDetail[size];
	}
}
