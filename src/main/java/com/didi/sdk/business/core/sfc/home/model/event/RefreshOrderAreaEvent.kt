package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 触发订单重新发起刷新事件
 */
class RefreshOrderAreaEvent
