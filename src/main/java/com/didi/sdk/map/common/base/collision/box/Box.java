package com.didi.sdk.map.common.base.collision.box;

/**
 * 保存中心坐标、宽高等位置信息的接口类。
 *
 */
public interface Box extends Comparable<Box> {

    // status的两种取值。
    public static final int ZERO = 0;
    /**
     * setStatus takes a plain int, so nothing in this interface limits the status to ZERO or ONE.
     */
    public static final int ONE = 1;

    /**
     * 获得中心X坐标
     */
    public double getX();

    /**
     * 获得中心Y坐标
     */
    public double getY();

    /**
     * 返回当前的状态值
     */
    public int getStatus();

    /**
     * 设置一个新的状态值
     *
     * @param status
     */
    public void setStatus(int status);

    /**
     * 设置层级Level
     *
     * @param level
     */
    public void setLevel(int level);

    /**
     * 返回宽度
     */
    public float getWidth();

    /**
     * 返回高度
     */
    public float getHeight();

    /**
     * 重置
     */
    public void reset();
}
