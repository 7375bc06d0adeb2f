package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 发单成功事件
 */
class PublishTravelSuccessEvent
