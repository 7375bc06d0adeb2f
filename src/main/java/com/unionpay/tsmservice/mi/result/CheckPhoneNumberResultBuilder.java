/*
 * Collects the three values of a CheckPhoneNumberResult through chained setters and builds it with
 * the package-private constructor; create is the only way to get a builder.
 */
package com.unionpay.tsmservice.mi.result;

public final class CheckPhoneNumberResultBuilder {
	private String phoneNumber;
	private String verifyMsg;
	private String verifyStatus;

	private CheckPhoneNumberResultBuilder() {
	}

	public static CheckPhoneNumberResultBuilder create() {
		return new CheckPhoneNumberResultBuilder();
	}

	public CheckPhoneNumberResultBuilder setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}

	public CheckPhoneNumberResultBuilder setVerifyMsg(String verifyMsg) {
		this.verifyMsg = verifyMsg;
		return this;
	}

	public CheckPhoneNumberResultBuilder setVerifyStatus(String verifyStatus) {
		this.verifyStatus = verifyStatus;
		return this;
	}

	/**
	 * Unset values pass through as null, and each call makes a new result from the current values.
	 */
	public CheckPhoneNumberResult build() {
		return new CheckPhoneNumberResult(phoneNumber, verifyMsg, verifyStatus);
	}
}
