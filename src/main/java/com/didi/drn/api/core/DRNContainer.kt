/*
 * Declares what a container hosting a React Native surface must provide, on top of the
 * DRNMessenger and RNContainer roles. Implementers must supply the host binding, argument parsing,
 * and the state and delegate accessors. The other methods have defaults that return null, false,
 * an empty map or UNKNOWN, and several of those defaults only write a line through Logger.
 */
package com.didi.drn.api.core

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.Logger
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer : DRNMessenger, RNContainer {

    companion object {

        /**
         * Integer container state codes: -1 marks an error and 1 the normal state.
         */
        internal const val RN_CONTAINER_STATE_ERROR: Int = -1

        internal const val RN_CONTAINER_STATE_NORMAL: Int = 1 // 正常状态

        /**
         * Event name strings for the container appearing or being removed, and for the app
         * becoming active or going to the background.
         */
        internal const val RN_CONTAINER_APPEAR: String = "RN_CONTAINER_APPEAR" // 容器显示

        internal const val RN_CONTAINER_DISAPPEAR: String = "RN_CONTAINER_DISAPPEAR" // 容器卸载

        internal const val APP_ACTIVE: String = "APP_ACTIVE" // APP 激活

        internal const val APP_BACKGROUND: String = "APP_BACKGROUND" // APP 退后台

        const val DRN_INSTANCE_CONFIG: String = "DRN_INSTANCE_CONFIG"

        internal const val DRN_CALL_JS_EVENT: String = "DRN_CALL_JS_EVENT" // NT侧通知JS侧的方法调用

        const val DRN_CONTAINER_DELEGATE: String = "DRN_CONTAINER_DELEGATE" // 容器代理相关
    }

    fun attachReactNative(reactHost: ReactHost)

    /**
     * Overload that takes a Bundle for the initial properties; like the WritableNativeMap
     * overload, its default returns null, so callers must handle a missing surface.
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: Bundle?,
        startTime: Long
    ): ReactSurface? {
        return null
    }

    /**
     * Create a ReactSurface that wraps a RS.
     *
     * @param context          the running Activity Context
     * @param moduleName       RS 对应的ModuleKey, 用于JS侧AppRegistry根据key映射到一个组件
     * @param initialProps     启动RS时携带的属性参数
     * @param startTime        RSW 开始构建的时间戳
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: WritableNativeMap?,
        startTime: Long
    ): ReactSurface? {
        return null
    }

    /**
     * Declared to throw JSONException, so implementers may pass JSON errors from args on instead
     * of catching them; args is nullable.
     */
    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    fun getContainerState(): Int

    fun setContainerState(state: Int)

    fun setDelegate(delegate: DRNBusinessDelegate)

    fun getDelegate(): DRNBusinessDelegate?

    fun getCurrentContext(): Context? {
        return null
    }

    fun getReactHost(): ReactHost?

    fun onRenderSuccess(){
        Logger.log("onRenderSuccess default impl...")
    }

    /**
     * Apart from logging, the default ignores item and time and returns a new empty map on each
     * call.
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        Logger.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        return LinkedHashMap<String, Long>()
    }

    fun onEngineState(state: DRNInstanceState){
        Logger.log("onEngineState default impl...")
    }

    /**
     * The default always reports UNKNOWN and does not record the states passed to onEngineState,
     * so overriding only one of the two leaves them out of step.
     */
    fun getCurEngineState(): DRNInstanceState {
        Logger.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    /**
     * The default reports false.
     */
    fun getReloadState(): Boolean {
        Logger.log("getReloadState default impl...")
        return false
    }
}
