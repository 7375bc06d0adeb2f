package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * 获取App相关信息的接口
 */
@ServiceInterface
public interface AppInfo {

    /**
     * Through AppInfoImpl, this and every other object getter returns null when no implementation
     * is registered. Callers must check for that.
     */
    Context getContext();

    /**
     * 获取当前用户唯一标识
     */
    String getUid();

    /**
     * 获取App标识
     */
    String getAppId();

    /**
     * 获取用户登录手机号
     */
    String getPhone();

    /**
     * 用户国家信息
     */
    String getAreaCode();

    /**
     * 获取城市名称
     */
    String getCityName();

    String getLanguage();

    /**
     * 获取AccessToken
     */
    String getToken();

    /**
     * 检测用户是否已经登录
     * @return true: 已登录
     *         false: 未登录
     */
    boolean isLogin();

    /**
     * @return 网络类型
     */
    int getNetworkType();

    /**
     * @return App版本号
     */
    String getVersionName();

    /**
     * @return 经度
     */
    double getLongitude();

    /**
     * @return 纬度
     */
    double getLatitude();

    /**
     * @return App类型
     */
    int getAppType();

    /**
     * @return 设备号
     */
    String getDeviceId();

    /**
     * @return 用户AccessKey
     */
    String getAccessKey();

    Activity getActivity();

    /**
     * @return 顶部Activity
     */
    Activity getTopActivity();

    MessageEnvelope getEnvelope();
}
