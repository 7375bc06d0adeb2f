/*
 * Moves a virtual card's seven string fields across a Parcel; the constructor reads them in the
 * same sequence writeToParcel writes them, and the getters only return the values read.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A virtual card: its device and funding card numbers, issuer and status.
 * Fields are written and read in the order they are declared.
 */
public class VirtualCardInfo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new VirtualCardInfoCreator();

	private String dpan;
	private String fpan;
	private String cardType;
	private String issuerId;
	private String issuerName;
	private String cardStatus;
	private String deviceType;

	/**
	 * Swapping the reads of dpan and fpan would silently exchange their values, since both are
	 * plain strings.
	 */
	public VirtualCardInfo(Parcel in) {
		dpan = in.readString();
		fpan = in.readString();
		cardType = in.readString();
		issuerId = in.readString();
		issuerName = in.readString();
		cardStatus = in.readString();
		deviceType = in.readString();
	}

	public String getDpan() {
		return dpan;
	}

	public String getFpan() {
		return fpan;
	}

	public String getCardType() {
		return cardType;
	}

	public String getIssuerId() {
		return issuerId;
	}

	public String getIssuerName() {
		return issuerName;
	}

	public String getCardStatus() {
		return cardStatus;
	}

	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * 0 means no file descriptors in the flattened data.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Null fields are written as null and read back as null.
		parcel.writeString(dpan);
		parcel.writeString(fpan);
		parcel.writeString(cardType);
		parcel.writeString(issuerId);
		parcel.writeString(issuerName);
		parcel.writeString(cardStatus);
		parcel.writeString(deviceType);
	}
}
