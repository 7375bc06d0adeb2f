/*
 * Moves one card transaction across a Parcel as six strings, read back by the constructor in the
 * same sequence writeToParcel uses; the getters only return those values.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One transaction of a card.
 * Fields are written and read in the order they are declared.
 */
public class TransactionDetail implements Parcelable {
	public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

	private String transId;
	private String transType;
	private String transDate;
	private String amount;
	private String orderNo;
	private String merchantName;

	/**
	 * Amount and date stay as the text they arrived as; nothing here parses them.
	 */
	public TransactionDetail(Parcel in) {
		transId = in.readString();
		transType = in.readString();
		transDate = in.readString();
		amount = in.readString();
		orderNo = in.readString();
		merchantName = in.readString();
	}

	public String getTransId() {
		return transId;
	}

	public String getTransType() {
		return transType;
	}

	public String getTransDate() {
		return transDate;
	}

	public String getAmount() {
		return amount;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getMerchantName() {
		return merchantName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new field must be added at the same position both here and in the constructor.
		parcel.writeString(transId);
		parcel.writeString(transType);
		parcel.writeString(transDate);
		parcel.writeString(amount);
		parcel.writeString(orderNo);
		parcel.writeString(merchantName);
	}
}
