/*
 * Holds the three strings of a phone number check, set once through the package-private
 * constructor that CheckPhoneNumberResultBuilder and CREATOR call.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a phone number check. Parcel order: phone number, verify message, verify status.
 */
public class CheckPhoneNumberResult implements Parcelable {
	public static final Parcelable.Creator<CheckPhoneNumberResult> CREATOR = new Parcelable.Creator<CheckPhoneNumberResult>() {
		@Override
		public CheckPhoneNumberResult createFromParcel(Parcel in) {
			// Java evaluates the three arguments left to right, so the first string read becomes
			// phoneNumber, matching the order writeToParcel writes.
			return new CheckPhoneNumberResult(in.readString(), in.readString(), in.readString());
		}

		@Override
		public CheckPhoneNumberResult[] newArray(int size) {
			return new CheckPhoneNumberResult[size];
		}
	};

	/**
	 * Final fields: after construction the values never change, and a null stays null.
	 */
	private final String phoneNumber;
	private final String verifyMsg;
	private final String verifyStatus;

	CheckPhoneNumberResult(String phoneNumber, String verifyMsg, String verifyStatus) {
		this.phoneNumber = phoneNumber;
		this.verifyMsg = verifyMsg;
		this.verifyStatus = verifyStatus;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getVerifyMsg() {
		return verifyMsg;
	}

	public String getVerifyStatus() {
		return verifyStatus;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Nulls go through writeString and come back as null.
		parcel.writeString(phoneNumber);
		parcel.writeString(verifyMsg);
		parcel.writeString(verifyStatus);
	}
}
