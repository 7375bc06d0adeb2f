/*
 * Holds the string constants used for analytics. EventIds names the tracked events, and ParamKeys
 * names the keys put into an event's extras map. Following the existing comments, event ids ending
 * in _sw mark exposures, and those ending in _ck mark clicks. The string values are what is
 * actually reported, so changing a value changes the data sent, while renaming a constant only
 * affects the code. TrackHelper itself adds BUSINESS_ID, ORDER_ID, ORDER_STATUS, CARLEVEL and
 * SOURCE to every event when pay params exist.
 */
package com.kf.universal.base.track;

/** 埋点变量的保存类 */
public class TrackingConstants {

    /** 埋点事件常量 */
    public static class EventIds {

        /** 不支持特惠方式，采用其他方式支付的点击 */
        public static final String KF_PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        /** 点击支付方式选择项 */
        public static final String PAY_WAY_CK                     = "kf_pay_payWay_ck";
        /** 新版合同签署，合同列表展示曝光 */
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW    = "fin_pay_xzyf_cashier_contract_sw";
        /** 新版合同签署，协议勾选框点击 */
        public static final String CASHIER_POLICY_SELECTBOX_CK    = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        /** 一口价设置帮助气泡曝光 */
        public static final String KF_END_PRICE_QUESTIONS_SW      = "kf_end_price_questions_sw";
        /** 新版合同签署，协议点击 */
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK    = "fin_pay_xzyf_cashier_contract_ck";
        /** 查看一口价计算详情气泡曝光 */
        public static final String KF_END_PRICE_EXPLAIN_SW        = "kf_end_price_explain_sw";
        /** 查看一口价计算详情气泡点击 */
        public static final String END_PRICE_EXPLAIN_CK        = "kf_end_price_explain_ck";
        /** 支付方式气泡-确定点击 */
        public static final String KF_BUBBLE_PAYWAY_OK_CK         = "kf_bubble_payWay_ok_ck";
        /** 免密付等支付方式列表页曝光 */
        public static final String KF_BUBBLE_PRE_PAY_SW           = "kf_bubble_prePay_sw";
        /** 免密付等支付方式列表--选项点击 */
        public static final String BUBBLE_PRE_PAY_ITEM_CK         = "kf_bubble_prePay_item_ck";
        /** 支付方式气泡-选项点击 */
        public static final String KF_BUBBLE_PAYWAY_ITEM_CK       = "kf_bubble_payWay_item_ck";
        /** 支付页费用警告曝光 */
        public static final String KF_PAY_FEEWARNING_SW           = "kf_pay_feewarning_sw";
        /** 支付明细曝光 */
        public static final String KF_PAY_BILL_SW                 = "kf_pay_bill_sw";
        /** 支付方式气泡曝光 */
        public static final String BUBBLE_PAY_WAY_SW              = "kf_bubble_payWay_sw";
        /** 免密付等支付方式列表-确定点击 */
        public static final String BUBBLE_PRE_PAY_OK_CK           = "kf_bubble_prePay_ok_ck";
        /** 支付页‘帮他支付’点击 */
        public static final String KF_PAY_PAYIT_CK                = "kf_pay_payIt_ck";
        /** 不支持特惠方式，采用其他方式支付的曝光 */
        public static final String KF_PAY_ECONOMIC_CARD_SW        = "kf_pay_economic_card_sw";
        /** 新版合同签署唤起，页面展示曝光 */
        public static final String FIN_PAY_XZYF_CASHIER_SW             = "fin_pay_xzyf_cashier_sw";
        /** 支付页‘帮他支付’成功曝光 */
        public static final String PAY_IT_SUCCESS_SW              = "kf_pay_payIt_success_sw";
        /** 一口价价格帮助气泡点击 */
        public static final String END_PRICE_QUESTIONS_CK         = "kf_end_price_questions_ck";
        /** 支付页商品图标点击 */
        public static final String KF_PAY_GOODS_ICON_CK           = "kf_pay_goods_icon_ck";
        /** 支付页退款专区点击 */
        public static final String PAY_PAGE_BILL_REFUND_CK        = "kf_pay_page_bill_refund_ck";
        /** 免密付等支付方式列表-月付曝光 */
        public static final String KF_BUBBLE_PRE_PAY_MONTHPAY_SW  = "kf_bubble_prePay_monthPay_sw";
        /** 支付页商品标签曝光 */
        public static final String KF_PAY_GOODS_TAG_SW            = "kf_pay_goods_tag_sw";
        /** 支付页费用警告点击 */
        public static final String KF_PAY_FEEWARNING_CK           = "kf_pay_feewarning_ck";
        /** 支付页明细点击 */
        public static final String KF_PAY_PAGE_BILL_CK            = "kf_pay_page_bill_ck";
        /** 默认支付通道 */
        public static final String KF_PAY_DEFAULT_CHANNEL         = "kf_pay_default_channel";
        /** 免密付等支付方式列表-同意点击 */
        public static final String KF_BUBBLE_PRE_PAY_AGREE_CK     = "kf_bubble_prePay_agree_ck";
    }

    /**
     * Keys for the extras map passed to TrackHelper.trackEvent. If a caller puts one of the five
     * order keys itself, that value is overwritten whenever pay params are present.
     */
    public static class ParamKeys {

        /**
         * Key for a title value; as with every key here, the literal string is the name that
         * appears in the reported event.
         */
        public static final String TITLE                = "title";
        /** 合同名称 */
        public static final String CONTRACT_NAME        = "contract_name";
        /** 明细ID */
        public static final String DETAIL_ID            = "detail_id";
        /** 实名认证状态 */
        public static final String REALNAME_STATUS      = "realname_status";
        /** 签约状态 */
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        /** 业务ID */
        public static final String BUSINESS_ID          = "business_id";
        /** 订单Id */
        public static final String ORDER_ID             = "order_id";
        /** 订单状态 */
        public static final String ORDER_STATUS         = "order_status";
        /** 支付渠道 */
        public static final String PAY_CHANNEL          = "pay_channel";
        /** 类型 */
        public static final String TYPE                 = "type";
        /** 默认勾选状态 */
        public static final String DEFAULT_CHECKBOX     = "default_checkbox";
        /** 支付方式 */
        public static final String PAY_TYPE             = "pay_type";
        /** 费用提示类型 */
        public static final String FEE_TIP_TYPE         = "fee_tip_type";
        /** 现金券是否展示出来 */
        public static final String CASH_SHOW_STATUS     = "cash_show_status";
        /** 账单状态 */
        public static final String BILL_STATUS          = "bill_status";
        public static final String REALNAME_NAME        = "realname_name";
        public static final String STATUS               = "status";
        public static final String SKU_TYPE             = "sku_type";
        public static final String SCENE                = "scene";
        public static final String SKU_ID               = "sku_id";
        /** source */
        public static final String SOURCE               = "source";
        /** 是否是全屏页面 */
        public static final String IS_FULL_SCREEN       = "is_full_screen";
        /** 支付模式 */
        public static final String PAY_MODEL            = "pay_model";
        /** 车级别 */
        public static final String CARLEVEL             = "carlevel";

    }
}
