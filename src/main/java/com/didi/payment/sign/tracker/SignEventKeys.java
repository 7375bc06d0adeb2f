/*
 * Holds string constants for analytics events. CommonKeys are parameter names placed in event
 * maps, and ButtonEvents are event ids. In SignEventTracker, every event sent through
 * trackEventWithParams gets passengerIdKey and cityIdKey entries. trackErrorEvent sends
 * alipayBindError or wechatBindError depending on the channel code.
 */
package com.didi.payment.sign.tracker;

public class SignEventKeys {

    /**
     * Parameter names; a renamed value changes the key that analytics receives.
     */
    public static class CommonKeys {
        /**
         * The tracker fills this key from the common-params entry "uid", not from an entry with
         * this same name.
         */
        public static final String passengerIdKey = "passenger_id";
        public static final String autoPayStatusKey = "auto_pay_status";
        public static final String payChannelKey = "pay_channel";
        public static final String channelIdKey = "channel_id";
        /**
         * The same string is both read from the common params and written to the event map, so the
         * two must match.
         */
        public static final String cityIdKey = "city_id";
        public static final String buttonTextKey = "bt_txt";
    }

    /**
     * Event ids passed straight to OmegaSDK.trackEvent, so each value must stay unchanged for
     * events to be grouped with earlier ones.
     */
    public static class ButtonEvents {
        /**
         * trackErrorEvent sends this for channel codes 133 and 194.
         */
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";
        /**
         * trackErrorEvent sends this for channel code 134.
         */
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error";
        public static final String payBindError19 = "tong_p_x_19pay__bind_error";
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";
        public static final String autoPayPopupShow = "kf_autopay_popup_sw";
        public static final String autoPayPopupCloseClick = "kf_autopay_popup_close_ck";
        public static final String autoPayReturnClick = "kf_autopay_return_bt_ck";
        public static final String autoPayPaywayItemClick = "kf_autopay_payway_item_ck";
        public static final String paymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";
        public static final String insuredClick = "tone_p_x_wallet_payment_payment_insured_ck";
        public static final String rebateSwitchShow = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String rebateClick = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String travelCardClick = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String travelCardSwitchShow = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String signChannelClosePopupConfirmClick = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String signChannelClosePopupCancelClick = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String signChannelClick = "kf_payset_sign_channel_ck";
        public static final String signChannelCloseClick = "kf_payset_sign_channel_close_ck";
        public static final String signChannelSwitchShow = "kf_payset_sign_channel_sw";
    }
}
