/*
 * Rebuilds AppID objects from a Parcel through AppID's Parcel constructor and makes AppID arrays
 * of the requested size.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

final class AppIDCreator implements Parcelable.Creator {
	AppIDCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel source) {
		return new AppID(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new AppID[size];
	}
}
