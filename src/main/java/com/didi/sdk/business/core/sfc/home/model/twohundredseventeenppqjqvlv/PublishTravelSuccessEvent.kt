package com.didi.sdk.business.core.sfc.home.model.twohundredseventeenppqjqvlv

/**
 * 发单成功事件
 */
class PublishTravelSuccessEvent
