/*
 * Holds result codes as string constants and two static converters that turn interface or
 * third-party SDK codes into the codes callers receive. Constants are plain strings, so matching
 * is by text: "0", "0000" and "00000" all differ, and several names share one value. Both
 * converters first test for a null or empty input. They then compare against fixed literals in an
 * if-else chain and fall back to prefixing the input. The class keeps no state, so the converters
 * can be called in any order.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * Result code constants and conversions of interface and third-party codes into the codes handed to callers.
 */
public class ResultCodes {
	/**
	 * Four-digit codes: convertErrorCode maps only "0000" and "0045" of this form, so any other,
	 * such as code0012, comes back as "10012" through the "1" prefix.
	 */
	public static final String code0012 = "0012";
	public static final String code0013 = "0013";
	public static final String code0014 = "0014";
	public static final String code0015 = "0015";
	public static final String code0016 = "0016";
	public static final String code0017 = "0017";
	public static final String code0018 = "0018";
	public static final String code0019 = "0019";
	public static final String code0020 = "0020";
	public static final String code0021 = "0021";
	public static final String code0022 = "0022";
	public static final String code0023 = "0023";
	public static final String code0024 = "0024";
	public static final String code0025 = "0025";
	public static final String code0026 = "0026";
	public static final String code0027 = "0027";
	public static final String code0028 = "0028";
	public static final String code0029 = "0029";
	public static final String code0030 = "0030";
	public static final String code0031 = "0031";
	public static final String code0032 = "0032";
	public static final String code0033 = "0033";
	public static final String code0034 = "0034";
	public static final String code0035 = "0035";
	public static final String code0036 = "0036";
	public static final String code0040 = "0040";
	/**
	 * code10053 sits among the four-digit constants but has five digits; convertErrorCode has no
	 * branch for it, so it becomes "110053".
	 */
	public static final String code10053 = "10053";
	public static final String code0041 = "0041";
	public static final String code0042 = "0042";

	public static final String code0043 = "0043";
	public static final String code0044 = "0044";
	public static final String code0045 = "0045";
	public static final String code0046 = "0046";
	public static final String code0047 = "0047";
	public static final String code0048 = "0048";
	public static final String code0049 = "0049";
	public static final String code0050 = "0050";
	public static final String code0051 = "0051";
	public static final String code0052 = "0052";
	public static final String code0053 = "0053";
	public static final String code0054 = "0054";
	public static final String code0055 = "0055";
	public static final String code0056 = "0056";
	public static final String code1003 = "1003";
	/**
	 * code10000 has the same text that BundleResultCallback writes into a bundle's errorCode and
	 * tests for before it calls onResult on its listener.
	 */
	public static final String code10000 = "10000";
	public static final String code10001 = "10001";
	public static final String code10002 = "10002";
	public static final String code10003 = "10003";
	public static final String code10004 = "10004";
	public static final String code10054 = "10054";
	public static final String code10055 = "10055";
	public static final String code10056 = "10056";
	public static final String code10057 = "10057";
	public static final String code10058 = "10058";
	public static final String code10059 = "10059";
	public static final String code10060 = "10060";
	public static final String code10061 = "10061";
	/**
	 * Single-digit codes are compared as text, so code0 never equals code0000 even though both
	 * read as zero.
	 */
	public static final String code0 = "0";
	public static final String code1 = "1";
	public static final String code2 = "2";
	public static final String code3 = "3";
	public static final String code4 = "4";
	/**
	 * convertErrorCode maps this exact value to an empty string; for a null or empty input it
	 * returns "00000" instead.
	 */
	public static final String code0000 = "0000";
	public static final String code0001 = "0001";
	public static final String code0002 = "0002";
	public static final String code0003 = "0003";
	public static final String code0004 = "0004";
	public static final String code0005 = "0005";
	/**
	 * convertErrorCode maps code10047 to "00047" and code10048 to "00048".
	 */
	public static final String code10047 = "10047";
	public static final String code10048 = "10048";
	public static final String code10030 = "10030";
	public static final String code10017 = "10017";
	public static final String code10013 = "10013";
	public static final String code10021 = "10021";
	public static final String code10049 = "10049";
	public static final String code10037 = "10037";
	public static final String code10026 = "10026";
	public static final String code10031 = "10031";
	public static final String code10010 = "10010";
	public static final String code10022 = "10022";
	public static final String code10036 = "10036";
	public static final String code10027 = "10027";
	public static final String code10028 = "10028";
	public static final String code10033 = "10033";
	/**
	 * code10002Old holds the same string as code10002, and likewise code10003Old, code10004Old,
	 * code10001Old and code10000Old with their plain twins, so equals cannot tell which name a
	 * value came from.
	 */
	public static final String code10002Old = "10002";
	public static final String code10035 = "10035";
	public static final String code10003Old = "10003";
	public static final String code10004Old = "10004";
	public static final String code10044 = "10044";
	public static final String code10029 = "10029";
	public static final String code10001Old = "10001";
	public static final String code10008 = "10008";
	public static final String code10050 = "10050";
	public static final String code10012 = "10012";
	public static final String code10000Old = "10000";
	public static final String code10040 = "10040";
	public static final String code10043 = "10043";
	public static final String code10034 = "10034";
	public static final String code10006 = "10006";
	public static final String code10052 = "10052";
	public static final String code10015 = "10015";
	public static final String code10016 = "10016";
	public static final String code10042 = "10042";
	public static final String code10020 = "10020";
	public static final String code10025 = "10025";
	public static final String code10011 = "10011";
	public static final String code10019 = "10019";
	public static final String code10024 = "10024";
	public static final String code0006 = "0006";
	public static final String code0007 = "0007";
	public static final String code0008 = "0008";
	public static final String code0009 = "0009";
	public static final String code0010 = "0010";
	public static final String code0011 = "0011";
	public static final String code10007= "10007";
	public static final String code10018 = "10018";
	public static final String code10039 = "10039";
	public static final String code10009= "10009";
	public static final String code10023 = "10023";
	public static final String code10041 = "10041";
	public static final String code10038 = "10038";
	public static final String code10032 = "10032";
	public static final String code10014 = "10014";
	public static final String code10005 = "10005";

	/**
	 * Maps a third-party SDK code to a "2"-prefixed result code; an empty code gives "20000" and "000000" gives "".
	 */
	public static String convertThirdPartyCode(String clouderrCode) {
		// TextUtils.isEmpty treats both null and "" as empty, so neither throws here; both give
		// "20000".
		if (TextUtils.isEmpty(clouderrCode)) {
			return "20000";
		} else if ("000000".equalsIgnoreCase(clouderrCode)) {
			return "";
		} else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(clouderrCode)) {
			return "20001";
		} else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(clouderrCode)) {
			// These three SDK literals map to fixed codes instead of prefixed text: "20044" and
			// "20045" do not contain the input, unlike the fallback below.
			return "20044";
		} else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(clouderrCode)) {
			return "20045";
		} else {
			// Any other code keeps its text behind a "2" prefix, e.g. "E17" becomes "2E17" and
			// "2001" becomes "22001".
			return "2" + clouderrCode;
		}
	}
	
	/**
	 * Maps an interface error code to the code handed to callers; unknown codes get a "1" prefix, an empty code gives "00000".
	 */
	public static String convertErrorCode(String interfaceErrorCode) {
		// Unlike convertThirdPartyCode, matching here uses equals, so case must match exactly, and
		// a blank " " is not empty and comes back as "1 ".
		if (!TextUtils.isEmpty(interfaceErrorCode)) {
			if ("0000".equals(interfaceErrorCode)) {
				return "";
			} else if ("10001".equals(interfaceErrorCode)) {
				return "00001";
			} else if ("10017".equals(interfaceErrorCode)) {
				return "00004";
			} else if ("10019".equals(interfaceErrorCode)) {
				return "00005";
			} else if ("10022".equals(interfaceErrorCode)) {
				return "00006";
			} else if ("10023".equals(interfaceErrorCode)) {
				return "00007";
			} else if ("10018".equals(interfaceErrorCode)) {
				return "00008";
			} else if ("10024".equals(interfaceErrorCode)) {
				return "00009";
			} else if ("10021".equals(interfaceErrorCode)) {
				return "00010";
			} else if ("10020".equals(interfaceErrorCode)) {
				return "00011";
			} else if ("10028".equals(interfaceErrorCode)) {
				return "00012";
			} else if ("10004".equals(interfaceErrorCode)) {
				return "00001";
			} else if ("10010".equals(interfaceErrorCode)) {
				return "00001";
			} else if ("10016".equals(interfaceErrorCode)) {
				return "00001";
			} else if ("10027".equals(interfaceErrorCode)) {
				return "00033";
			} else if ("10029".equals(interfaceErrorCode)) {
				return "00023";
			} else if ("10030".equals(interfaceErrorCode)) {
				return "00024";
			} else if ("10031".equals(interfaceErrorCode)) {
				return "00035";
			} else if ("10032".equals(interfaceErrorCode)) {
				return "00025";
			} else if ("10033".equals(interfaceErrorCode)) {
				return "00034";
			} else if ("10034".equals(interfaceErrorCode)) {
				return "00029";
			} else if ("10035".equals(interfaceErrorCode)) {
				return "00030";
			} else if ("10036".equals(interfaceErrorCode)) {
				return "00032";
			} else if ("10037".equals(interfaceErrorCode)) {
				return "00026";
			} else if ("10038".equals(interfaceErrorCode)) {
				return "00027";
			} else if ("10039".equals(interfaceErrorCode)) {
				return "00028";
			} else if ("10040".equals(interfaceErrorCode)) {
				return "00036";
			} else if ("10042".equals(interfaceErrorCode)) {
				return "00054";
			} else if ("0045".equals(interfaceErrorCode)) {
				return "00046";
			} else if ("10052".equals(interfaceErrorCode)) {
				return "00053";
			} else if ("10048".equals(interfaceErrorCode)) {
				return "00048";
			} else if ("10046".equals(interfaceErrorCode)) {
				return "00049";
			} else if ("10047".equals(interfaceErrorCode)) {
				return "00047";
			} else if ("10049".equals(interfaceErrorCode)) {
				return "00051";
			} else if ("10050".equals(interfaceErrorCode)) {
				return "00052";
			} else if ("10051".equals(interfaceErrorCode)) {
				return "00050";
			} else {
				// Fallback for unmapped codes, e.g. "10006" becomes "110006" and "10002" becomes
				// "110002".
				return "1" + interfaceErrorCode;
			}

		} else {
			// A null or empty code lands here and returns "00000", a value that no mapping branch
			// or the "1" fallback can produce.
			return "00000";
		}
	}
}
