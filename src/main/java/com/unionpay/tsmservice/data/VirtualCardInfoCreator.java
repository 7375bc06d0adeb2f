/*
 * Builds VirtualCardInfo objects when Android unmarshals them from a Parcel. createFromParcel
 * defers to VirtualCardInfo's Parcel constructor, which sets the read order, and newArray returns
 * an empty typed array of that size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return createVirtualCardInfo(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return newVirtualCardInfoArray(size);
	}

	public final VirtualCardInfo createVirtualCardInfo(Parcel parcel) {
		return new VirtualCardInfo(parcel);
	}

	public final VirtualCardInfo[] newVirtualCardInfoArray(int size) {
		return new VirtualCardInfo[size];
	}
}
