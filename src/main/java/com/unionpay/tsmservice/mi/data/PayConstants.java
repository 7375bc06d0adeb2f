/*
 * Holds the fixed strings and numbers this package shares: entry keys, status and type values,
 * result and error codes, version strings, and one UTF-8 Charset. No method reads or changes them,
 * and the class keeps no state beyond these fields. Every field but utf8Charset is a compile-time
 * constant. Java copies such constants into each class that uses them, so a changed value reaches
 * a caller only after that caller is recompiled. Several names hold equal values, so a value alone
 * does not show which name a caller used.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class PayConstants
{
	/**
	 * Each Key constant holds the exact text that names an entry. String.equals is case sensitive,
	 * so the value must match, not the field name; enableOkBtnKey below holds "enableOKBtn", with
	 * OK in capitals.
	 */
	public static final String confirmBtnHeightKey = "confirmBtnHeight";
	public static final String startXKey = "startX";
	public static final String startYKey = "startY";
	public static final String isDefaultPositionKey = "isDefaultPosition";
	public static final String numSizeKey = "numSize";
	public static final String isAudioKey = "isAudio";
	public static final String isVibrateKey = "isVibrate";
	public static final String enableOkBtnKey = "enableOKBtn";
	public static final String doneRightKey = "doneRight";
	public static final String secureWidthKey = "secureWidth";
	public static final String secureHeightKey = "secureHeight";
	public static final String titleDrawablePaddingKey = "titleDrawablePadding";
	public static final String titleColorKey = "titleColor";
	public static final String titleSizeKey = "titleSize";
	public static final String numberKeyColorKey = "numberKeyColor";
	public static final String titleFontKey = "titleFont";
	public static final String enableLightStatusBarKey = "enableLightStatusBar";
	public static final String enableDismissOnOutsideTouchKey = "enableDismissOnOutsideTouch";
	public static final String enableDismissOnConfirmClickKey = "enableDismissOnConfirmClick";
	/**
	 * Background keys come in three parallel sets, Bitmap, Color and NinePatch. Each set has one
	 * key for each of keyboard, title, done, del and num.
	 */
	public static final String keyboardBgBitmapKey = "keyboardBgBitmap";
	public static final String titleBgBitmapKey = "titleBgBitmap";
	public static final String titleIconBitmapKey = "titleIconBitmap";
	public static final String titleDropBitmapKey = "titleDropBitmap";
	public static final String doneForeBitmapKey = "doneForeBitmap";
	public static final String doneBgBitmapKey = "doneBgBitmap";
	public static final String delForeBitmapKey = "delForeBitmap";
	public static final String sessionKeyKey = "sessionKey";
	public static final String mpanKey = "mpan";
	public static final String cardTypeKey = "cardType";
	public static final String opStatusKey = "opStatus";
	public static final String quotaKey = "quota";
	public static final String callCenterNumberKey = "callCenterNumber";
	public static final String emailKey = "email";
	public static final String websiteKey = "website";
	public static final String apkIconKey = "apkIcon";
	public static final String apkNameKey = "apkName";
	public static final String apkPackageNameKey = "apkPackageName";
	public static final String apkDownloadUrlKey = "apkDownloadUrl";
	public static final String apkSignKey = "apkSign";
	public static final String cardCapabilityKey = "cardCapability";
	public static final String tokenIdKey = "tokenId";
	public static final String tagKey = "tag";
	public static final String vendorPayNameKey = "vendorPayName";
	public static final String vendorPayAliasTypeKey = "vendorPayAliasType";
	public static final String vendorPayStatusKey = "vendorPayStatus";
	public static final String vendorPayStatusForBankAppKey = "vendorPayStatusForBankApp";
	public static final String cardNumberKey = "cardNumber";
	public static final String cardNumberFromVendorKey = "cardNumberFromVendor";
	public static final String accountStatusKey = "accountStatus";
	public static final String unsupportedDescKey = "unsupportedDesc";
	public static final String guideTypeKey = "guideType";
	public static final String nfcStatusKey = "nfcStatus";
	public static final String getCardInfoChannelsKey = "getCardInfoChannels";
	public static final String delBgBitmapKey = "delBgBitmap";
	public static final String numBgBitmapKey = "numBgBitmap";
	public static final String numForeBitmapsKey = "numForeBitmaps";
	public static final String keyboardBgColorKey = "keyboardBgColor";
	public static final String titleBgColorKey = "titleBgColor";
	public static final String doneBgColorKey = "doneBgColor";
	public static final String delBgColorKey = "delBgColor";
	public static final String numBgColorKey = "numBgColor";
	public static final String keyboardBgNinePatchKey = "keyboardBgNinePatch";
	public static final String delBgNinePatchKey = "delBgNinePatch";
	public static final String doneBgNinePatchKey = "doneBgNinePatch";
	public static final String numBgNinePatchKey = "numBgNinePatch";
	public static final String titleBgNinePatchKey = "titleBgNinePatch";
	public static final String seIdKey = "seId";
	/**
	 * Both suffixes start with an underscore, and the first is a leading part of the second. So
	 * name.endsWith(cardListStatusSuffix) is false for a name built with cardListStatusNewSuffix,
	 * but a contains test on the shorter text also matches the longer one.
	 */
	public static final String cardListStatusSuffix = "_cardListStatus";
	public static final String cardListStatusNewSuffix = "_cardListStatusNew";
	public static final String encryptDataKey = "encryptData";
	public static final String appAidKey = "appAid";
	public static final String isQrCardKey = "isQRCard";
	public static final String appVersionKey = "appVersion";
	public static final String appNameKey = "appName";
	public static final String appIconKey = "appIcon";
	public static final String lastDigitsKey = "lastDigits";
	public static final String mpanStatusKey = "mpanStatus";
	public static final String mpanIdKey = "mpanId";
	public static final String issuerNameKey = "issuerName";
	/**
	 * Starts with an underscore, so appending it to "abc" gives "abc_keyboard".
	 */
	public static final String keyboardSuffix = "_keyboard";
	/**
	 * code01 and type01 both hold the two-character string "01", so neither "1" nor the integer 1
	 * equals them.
	 */
	public static final String code01 = "01";
	public static final String code00 = "00";
	public static final String interfaceIdKey = "interfaceId";
	public static final String transIdKey = "transId";
	public static final String transTypeKey = "transType";
	public static final String transDateKey = "transDate";
	public static final String amountKey = "amount";
	public static final String orderNoKey = "orderNo";
	public static final String messageIdKey = "messageId";
	public static final String messageDateKey = "messageDate";
	public static final String expirationDateKey = "expirationDate";
	public static final String messagePriorityKey = "messagePriority";
	public static final String windowSizeKey = "windowSize";
	public static final String contentKey = "content";
	public static final String tokenKey = "token";
	public static final String queryIdKey = "queryId";
	public static final String labelKey = "label";
	public static final String valueKey = "value";
	public static final String availableKey = "available";
	public static final String relValueKey = "rel_value";
	public static final String discountValueKey = "discount_value";
	public static final String promotionIdKey = "promotionId";
	public static final String paramsKey = "params";
	public static final String otpExpirationDateKey = "otpExpirationDate";
	public static final String userNameKey = "userName";
	/**
	 * merchantIdKey2 and merchantIdKey below both hold "merchantId", so either name reads and
	 * writes the same entry.
	 */
	public static final String merchantIdKey2 = "merchantId";
	public static final String loginStatusKey = "loginStatus";
	public static final String passwordForPayStatusKey = "passwordForPayStatus";
	public static final String payWithNfcStatusKey = "payWithNFCStatus";
	public static final String orderNumberKey = "orderNumber";
	public static final String merchantNameKey = "merchantName";
	public static final String merchantIdKey = "merchantId";
	public static final String orderAmountKey = "orderAmount";
	public static final String discountAmountKey = "discountAmount";
	public static final String payAmountKey = "payAmount";
	public static final String signedDataKey = "signedData";
	public static final String signKeyIndexKey = "signKeyIndex";
	public static final String currencyCodeKey = "currencyCode";
	public static final String macKey = "mac";
	public static final String macKeyIndexKey = "macKeyIndex";
	public static final String iccDataKey = "iccData";
	public static final String verifyMethodKey = "verifyMethod";
	public static final String secretKeyKey = "secretKey";
	public static final String extraInfoKey = "extraInfo";
	public static final String supportCardAttrKey = "supportCardAttr";
	public static final String issuerIdKey = "issuerId";
	public static final String cardStatusKey = "cardStatus";
	public static final String dpanKey = "dpan";
	public static final String fpanKey = "fpan";
	public static final String deviceTypeKey = "deviceType";
	public static final String cardInfoKey = "cardInfo";
	public static final String isStartInForegroundKey = "isStartInForeground";
	public static final String callbackKey = "callback";
	public static final int size20 = 20;
	public static final String okText = "OK";
	public static final String delText = "Del";
	/**
	 * mode0 to mode3 run from 0 to 3, and these numbers overlap the state, level, actionType and
	 * id groups below. An int alone therefore does not show which group produced it.
	 */
	public static final int mode0 = 0;
	public static final int mode1 = 1;
	public static final int mode2 = 2;
	public static final int mode3 = 3;
	public static final String type01 = "01";
	public static final int state0 = 0;
	public static final int state1 = 1;
	public static final int state2 = 2;
	/**
	 * Includes the leading dot, so "plugin" + jarSuffix gives "plugin.jar".
	 */
	public static final String jarSuffix = ".jar";
	public static final String manufacturerName = "Examplevendor";
	/**
	 * code2000 to code2002 are consecutive and sit apart from the code1000 to code1004 run further
	 * down.
	 */
	public static final int code2000 = 2000;
	public static final int code2001 = 2001;
	public static final int code2002 = 2002;
	/**
	 * invalidValue, errorMinus1 and failureMinus1 all equal -1, so the value alone cannot tell
	 * these three names apart.
	 */
	public static final int invalidValue = -1;
	/**
	 * startActivityAction is a string, while startActivityValue is an int holding 1, the same
	 * number as actionType1, option1, level1 and id1.
	 */
	public static final String startActivityAction = "startActivity";
	public static final int startActivityValue = 1;
	public static final String activityPathKey = "activityPath";
	public static final String activityPackageNameKey = "activityPackageName";
	public static final String startActivityFlagKey = "startActivityFlag";
	/**
	 * Each version is written as three two-digit fields. While every field keeps two digits, plain
	 * string order matches numeric order, so "01.00.19".compareTo("01.00.31") is negative.
	 * version010040 further down follows the same pattern.
	 */
	public static final String version010002 = "01.00.02";
	public static final String version010019 = "01.00.19";
	public static final String version010031 = "01.00.31";
	public static final String version010038 = "01.00.38";
	public static final String walletPhoneNoKey = "walletPhoneNo";
	public static final String simNumKey = "simNum";
	public static final String simNoKey = "simNo";
	public static final String simNo2Key = "simNo2";
	public static final String rootFlagKey = "rootFlag";
	public static final String sessionIdKey = "sessionId";
	public static final String sceneKey = "scene";
	public static final String userRealNameKey = "userRealName";
	public static final String userIdCardKey = "userIDCard";
	public static final String actionTypeKey = "actionType";
	public static final int actionType0 = 0;
	public static final int actionType1 = 1;
	public static final int actionType2 = 2;
	/**
	 * valueZero and flagZero both hold "0", and valueOne and flagOne both hold "1". These are
	 * strings, so they match text only through equals and never an int 0 or 1.
	 */
	public static final String valueZero = "0";
	public static final String valueOne = "1";
	public static final String flagOne = "1";
	public static final String flagZero = "0";
	/**
	 * The prefix ends in an underscore and spells KeyBoard with a capital B, so every name built
	 * from it starts with "passwordKeyBoard_", which differs from the field name's spelling.
	 */
	public static final String passwordKeyboardPrefix = "passwordKeyBoard_";
	/**
	 * passwordKeyboardCode1000 and passwordKeyboardCode1001 equal code1000 and code1001 below, and
	 * status1000 also equals 1000.
	 */
	public static final int passwordKeyboardCode1000 = 1000;
	public static final int passwordKeyboardCode1001 = 1001;
	public static final int size245 = 245;
	public static final int size3 = 3;
	public static final int size12 = 12;
	public static final int size6 = 6;
	public static final int count3 = 3;
	public static final int size10 = 10;
	public static final String callbackFlagKey = "callbackFlag";
	public static final String zeros = "0000000000000000000000";
	public static final String tsmClientPackageName = "com.example.tsmclient";
	/**
	 * These are two distinct keys, so an entry stored under the RSA name is not found under the
	 * SM2 name.
	 */
	public static final String rsaEncryptSeIdKey = "rsaEncryptSeId";
	public static final String sm2EncryptSeIdKey = "sm2EncryptSeId";
	public static final String version010040 = "01.00.40";
	public static final int number47 = 47;
	/**
	 * The account, guide type, login, setup and enabled strings each hold the same text as their
	 * field name, so a received value maps straight back to its constant. Matching is exact and
	 * case sensitive.
	 */
	public static final String accountNormal = "accountNormal";
	public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
	public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
	public static final String guideTypeNone = "guideTypeNone";
	public static final String guideTypeUnionPay = "guideTypeUnionPay";
	public static final String guideTypeVendorPay = "guideTypeVendorPay";
	/**
	 * Unlike their field names, two of these values end in upper-case SE, as in "nfcWithSE". A
	 * lower-case "nfcWithSe" therefore does not equal nfcWithSe.
	 */
	public static final String nfcWithSe = "nfcWithSE";
	public static final String nfcWithoutSe = "nfcWithoutSE";
	public static final String noNfc = "noNfc";
	public static final String loggedIn = "loggedIn";
	public static final String notLoggedIn = "notLoggedIn";
	public static final String setupComplete = "setupComplete";
	public static final String setupInComplete = "setupInComplete";
	public static final String enabled = "enabled";
	public static final String disabled = "disabled";
	public static final int option1 = 1;
	public static final int option2 = 2;
	/**
	 * level0 to level4 form one unbroken run from 0 to 4.
	 */
	public static final int level0 = 0;
	public static final int level1 = 1;
	public static final int level2 = 2;
	public static final int level3 = 3;
	public static final int level4 = 4;
	/**
	 * Card type values are upper case, unlike the camel-case status strings above, so "credit"
	 * does not equal cardTypeCredit.
	 */
	public static final String cardTypeCredit = "CREDIT";
	public static final String cardTypeDebit = "DEBIT";
	public static final String progressCallbackFlagKey = "progressCallbackFlag";
	public static final String innerInterfaceFlagKey = "innerInterfaceFlag";
	public static final String infoKey = "info";
	public static final String signatureKey = "signature";
	public static final String packageNameKey = "packageName";
	public static final String jarVersionCodeKey = "jarVersionCode";
	public static final String titleKey = "title";
	public static final String widthKey = "width";
	public static final String heightKey = "height";
	public static final String titleHeightKey = "titleHeight";
	public static final String rowKey = "row";
	public static final String colKey = "col";
	public static final String outPaddingLeftKey = "outPaddingLeft";
	public static final String outPaddingTopKey = "outPaddingTop";
	public static final String outPaddingRightKey = "outPaddingRight";
	public static final String outPaddingBottomKey = "outPaddingBottom";
	public static final String verifyMsgKey = "verifyMsg";
	public static final String verifyStatusKey = "verifyStatus";
	/**
	 * code1000 to code1004 are all declared here, but they are scattered among the id and error
	 * fields in no numeric order. Search the whole run for a value before adding another.
	 */
	public static final int code1000 = 1000;
	/**
	 * Taken together, the idN fields hold each integer from 0 to 19 exactly once, plus 111,
	 * declared out of order.
	 */
	public static final int id7 = 7;
	public static final int id3 = 3;
	public static final int id11 = 11;
	public static final String hostPackageNameKey = "hostPackageName";
	public static final String resultKey = "result";
	public static final int id16 = 16;
	public static final int code1001 = 1001;
	public static final int status0 = 0;
	public static final int id12 = 12;
	public static final int status1000 = 1000;
	public static final int id17 = 17;
	public static final int id18 = 18;
	public static final int code1003 = 1003;
	/**
	 * errorMinus1 to errorMinus8 together cover every value from -1 to -8, declared out of order.
	 */
	public static final int errorMinus2 = -2;
	public static final int id111 = 111;
	public static final int errorMinus3 = -3;
	public static final int errorMinus4 = -4;
	public static final String phoneNumberKey = "phoneNumber";
	public static final int id19 = 19;
	public static final int errorMinus1 = -1;
	public static final int errorMinus8 = -8;
	public static final String srcPackageNameKey = "srcPackageName";
	public static final int id2 = 2;
	public static final int id0 = 0;
	/**
	 * interfaceIdKey2 holds the same text as interfaceIdKey. phoneNumberKey2 and resultKey2 do the
	 * same for phoneNumberKey and resultKey, so each pair names one entry.
	 */
	public static final String interfaceIdKey2 = "interfaceId";
	public static final String phoneNumberKey2 = "phoneNumber";
	public static final int code1004 = 1004;
	public static final int errorMinus6 = -6;
	public static final String hostHashKey = "hostHash";
	public static final int id5 = 5;
	public static final int id6 = 6;
	public static final int id10 = 10;
	public static final int id15 = 15;
	public static final int id1 = 1;
	public static final int id9 = 9;
	public static final int id14 = 14;
	public static final int errorMinus7 = -7;
	public static final int id8 = 8;
	public static final String errorDescKey = "errorDesc";
	public static final int failureMinus1 = -1;
	public static final int id13 = 13;
	public static final String resultKey2 = "result";
	public static final String errorCodeKey = "errorCode";
	public static final int code1002 = 1002;
	public static final int id4 = 4;
	public static final int errorMinus5 = -5;
	/**
	 * Inner padding has one key per side, like the four outPadding keys above. Each side is found
	 * only by its own exact value.
	 */
	public static final String innerPaddingLeftKey = "innerPaddingLeft";
	public static final String innerPaddingTopKey = "innerPaadingTop";
	public static final String innerPaddingRightKey = "innerPaddingRight";
	public static final String innerPaddingBottomKey = "innerPaddingBottom";
	public static final String confirmBtnOutPaddingRightKey = "confirmBtnOutPaddingRight";
	public static final String confirmBtnWidthKey = "confirmBtnWidth";
	/**
	 * Charset.forName runs once, when this class is initialized. UTF-8 is a charset every Java
	 * platform must support, so the lookup does not fail. Because this field is not a compile-time
	 * constant, reading it triggers that initialization, while reading the other fields does not.
	 */
	public static final Charset utf8Charset = Charset.forName("utf-8");

	/**
	 * Private, so the class cannot be instantiated and its fields are reached through the class
	 * name.
	 */
	private PayConstants()
	{
	}
}
