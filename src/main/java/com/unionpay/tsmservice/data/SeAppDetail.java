/*
 * Carries one secure-element application and its card data across a Parcel as twelve strings. The
 * Parcel constructor reads them in exactly the sequence writeToParcel writes them, and the getters
 * only return what was read; with no setters, a value is fixed once the object is built.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An application on the secure element and the card it holds.
 * Fields are written and read in the order they are declared.
 */
public class SeAppDetail implements Parcelable {
	public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

	private String appAid;
	private String appName;
	private String appIcon;
	private String appVersion;
	private String issuerName;
	private String lastDigits;
	private String mpan;
	private String mpanId;
	private String mpanStatus;
	private String cardType;
	private String opStatus;
	private String quota;

	/**
	 * Reading one field out of place shifts the ones after it: if appName were read before appAid,
	 * each would hold the other's text.
	 */
	public SeAppDetail(Parcel in) {
		appAid = in.readString();
		appName = in.readString();
		appIcon = in.readString();
		appVersion = in.readString();
		issuerName = in.readString();
		lastDigits = in.readString();
		mpan = in.readString();
		mpanId = in.readString();
		mpanStatus = in.readString();
		cardType = in.readString();
		opStatus = in.readString();
		quota = in.readString();
	}

	public String getAppAid() {
		return appAid;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppIcon() {
		return appIcon;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getIssuerName() {
		return issuerName;
	}

	public String getLastDigits() {
		return lastDigits;
	}

	public String getMpan() {
		return mpan;
	}

	public String getMpanId() {
		return mpanId;
	}

	public String getMpanStatus() {
		return mpanStatus;
	}

	public String getCardType() {
		return cardType;
	}

	public String getOpStatus() {
		return opStatus;
	}

	public String getQuota() {
		return quota;
	}

	/**
	 * 0 means the flattened data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A null field is written as null and read back as null, so absent values survive the
		// trip.
		parcel.writeString(appAid);
		parcel.writeString(appName);
		parcel.writeString(appIcon);
		parcel.writeString(appVersion);
		parcel.writeString(issuerName);
		parcel.writeString(lastDigits);
		parcel.writeString(mpan);
		parcel.writeString(mpanId);
		parcel.writeString(mpanStatus);
		parcel.writeString(cardType);
		parcel.writeString(opStatus);
		parcel.writeString(quota);
	}
}
