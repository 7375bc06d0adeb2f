/*
 * Declares the scene contract; MapLevelConfig matches scene names against HOMEPAGE and
 * PICKUP_CONFIRM.
 */
package com.didi.sdk.map.mappoiselect.scene;

/**
 * 地图场景
 */
public interface MapScene {

    String HOMEPAGE = "homepage";

    String PICKUP_CONFIRM = "pickupconfirm";

    String getKey();

    String getLabel();

    String getTitle();

}
