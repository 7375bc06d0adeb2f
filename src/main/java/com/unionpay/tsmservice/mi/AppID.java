/*
 * Carries an app id and key across Binder as a Parcelable. The Parcel constructor reads the two
 * strings in the order writeToParcel writes them, so changing one order without the other swaps
 * the fields.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AppIDCreator();

	/**
	 * Starts as "" but the constructors and setters may overwrite it with null.
	 */
	String appId = "";

	String appKey = "";

	public AppID(Parcel in) {
		appId = in.readString();
		appKey = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public AppID(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(appId);
		parcel.writeString(appKey);
	}
}
