/*
 * Moves one wallet message across a Parcel as five strings, which the constructor reads in the
 * same sequence writeToParcel writes them; the getters only return those values.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message sent to the wallet.
 * Fields are written and read in the order they are declared.
 */
public class MessageDetail implements Parcelable {
	public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

	private String messageId;
	private String messageDate;
	private String expirationDate;
	private String messagePriority;
	private String content;

	/**
	 * Dates and priority stay text as received; nothing here parses or compares them.
	 */
	public MessageDetail(Parcel in) {
		messageId = in.readString();
		messageDate = in.readString();
		expirationDate = in.readString();
		messagePriority = in.readString();
		content = in.readString();
	}

	public String getMessageId() {
		return messageId;
	}

	public String getMessageDate() {
		return messageDate;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public String getMessagePriority() {
		return messagePriority;
	}

	public String getContent() {
		return content;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Nulls are written and read back as null, so a message without an expiry date keeps a
		// null expirationDate.
		parcel.writeString(messageId);
		parcel.writeString(messageDate);
		parcel.writeString(expirationDate);
		parcel.writeString(messagePriority);
		parcel.writeString(content);
	}
}
