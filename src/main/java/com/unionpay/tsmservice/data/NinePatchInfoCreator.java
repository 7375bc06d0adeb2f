/*
 * Builds NinePatchInfo objects when Android unmarshals them from a Parcel. createFromParcel hands
 * the parcel to NinePatchInfo's Parcel constructor, which sets the read order, and newArray
 * returns an empty typed array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return createNinePatchInfo(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return newNinePatchInfoArray(size);
	}

	public final NinePatchInfo createNinePatchInfo(Parcel parcel) {
		return new NinePatchInfo(parcel);
	}

	public final NinePatchInfo[] newNinePatchInfoArray(int size) {
		return new NinePatchInfo[size];
	}
}
