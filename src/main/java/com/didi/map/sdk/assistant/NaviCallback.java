/*
 * Receives navigation lifecycle and control events: start, end, refresh, chat, route, broadcast,
 * traffic and voice-volume changes.
 */
package com.didi.map.sdk.assistant;

public interface NaviCallback
{
    void onStart();

    void onNaviEnd();

    void onRefresh();

    void onChat();

    void onRouteChange();

    void onBroadcastChange();

    void onTrafficToggle(boolean open);

    void onVoiceMax();

    void onVoiceOff();
}
