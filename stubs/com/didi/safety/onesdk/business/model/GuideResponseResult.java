// Stand-in for the identity-check SDK's GuideResponseResult (outside code): the cards of one check.
package com.didi.safety.onesdk.business.model;

import java.util.List;

public class GuideResponseResult {
    public List<Card> cards;

    public static class Card {
        public boolean algoModelSwitch;
        public float videoCompressRatio;
        public boolean voicebroadcastSwitch;
        /** Seconds to record. */
        public int videoLength;
        public boolean flashlightSwitch;
        public int typesetting;
        public ViewColor viewColor;
    }

    public static class ViewColor {
        public String themeColor;
        public String gradientEndColor;
        public String gradientStartColor;
    }
}
