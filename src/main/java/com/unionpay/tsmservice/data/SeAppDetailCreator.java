/*
 * Builds SeAppDetail objects when Android unmarshals them from a Parcel. createFromParcel defers
 * to SeAppDetail's Parcel constructor, which sets the read order, and newArray returns an empty
 * typed array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return createSeAppDetail(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return newSeAppDetailArray(size);
	}

	public final SeAppDetail createSeAppDetail(Parcel parcel) {
		return new SeAppDetail(parcel);
	}

	public final SeAppDetail[] newSeAppDetailArray(int size) {
		return new SeAppDetail[size];
	}
}
