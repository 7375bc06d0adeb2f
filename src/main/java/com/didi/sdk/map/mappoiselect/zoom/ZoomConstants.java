/*
 * Maps integer zoom keys 1 to 10 to fixed integer codes, with getDefaultCode and getMaxCode
 * returning 30 and 120. getCode is a stateless switch, and its codes do not rise or fall with the
 * key: key 3 gives 100, key 8 gives 65.
 */
package com.didi.sdk.map.mappoiselect.zoom;

public class ZoomConstants {

    public static final int KEY_1 = 1;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;

    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int KEY_8 = 8;
    public static final int KEY_9 = 9;
    public static final int KEY_10 = 10;

    private static final int VALUE_100 = 100;

    private static final int VALUE_120 = 120;

    /**
     * VALUE_95_A and VALUE_95_B are equal, so keys 4 and 5 both give 95.
     */
    private static final int VALUE_95_A = 95;

    private static final int VALUE_95_B = 95;

    private static final int VALUE_90 = 90;

    private static final int VALUE_85 = 85;

    private static final int VALUE_75 = 75;

    private static final int VALUE_74 = 74;

    private static final int VALUE_73 = 73;

    private static final int VALUE_70 = 70;

    private static final int VALUE_65 = 65;

    private static final int VALUE_30 = 30;


    public static int getDefaultCode() {
        return VALUE_30;
    }

    /**
     * getCode never returns 120; its largest result is 100, for key 3.
     */
    public static int getMaxCode() {
        return VALUE_120;
    }

    public static int getCode(int zoomLevel) {
        int zoomCode;
        switch (zoomLevel) {
            case KEY_1:
                zoomCode = VALUE_85;
                break;
            case KEY_2:
                zoomCode = VALUE_90;
                break;
            case KEY_3:
                zoomCode = VALUE_100;
                break;
            case KEY_4:
                zoomCode = VALUE_95_A;
                break;
            case KEY_5:
                zoomCode = VALUE_95_B;
                break;
            case KEY_6:
                zoomCode = VALUE_75;
                break;
            case KEY_7:
                zoomCode = VALUE_70;
                break;
            case KEY_8:
                zoomCode = VALUE_65;
                break;
            case KEY_9:
                zoomCode = VALUE_73;
                break;
            case KEY_10:
                zoomCode = VALUE_74;
                break;
            // Any key outside 1 to 10, including 0 and negative keys, gives 0. That is below
            // getDefaultCode's 30.
            default:
                zoomCode = 0;
        }
        return zoomCode;
    }

}
