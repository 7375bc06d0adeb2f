/*
 * Moves one update description across a Parcel as five strings, read by the constructor in the
 * same sequence writeToParcel writes them; the getters only return those values.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What to update: the package, its jar version and signature.
 * Fields are written and read in the order they are declared.
 */
public class UpdateInfo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

	private String type;
	private String info;
	private String packageName;
	private String jarVersionCode;
	private String signature;

	/**
	 * jarVersionCode and signature stay text as received; nothing here checks or compares them.
	 */
	public UpdateInfo(Parcel in) {
		type = in.readString();
		info = in.readString();
		packageName = in.readString();
		jarVersionCode = in.readString();
		signature = in.readString();
	}

	public String getType() {
		return type;
	}

	public String getInfo() {
		return info;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getJarVersionCode() {
		return jarVersionCode;
	}

	public String getSignature() {
		return signature;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each field keeps its position on both sides, so a new field must be added at the same
		// place in each.
		parcel.writeString(type);
		parcel.writeString(info);
		parcel.writeString(packageName);
		parcel.writeString(jarVersionCode);
		parcel.writeString(signature);
	}
}
