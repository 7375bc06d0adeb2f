// Stand-in for the identity-check SDK's BusinessPresenter (outside code): what the guide and detect
// presenters of one check share.
package com.didi.safety.onesdk.business.base;

import com.didi.safety.onesdk.business.BaseBusiness;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

public class BusinessPresenter {
    public final BaseBusiness business;
    public final int cardIndex;
    public final GuideResponseResult.Card card;

    public BusinessPresenter(BaseBusiness business, int cardIndex, GuideResponseResult.Card card) {
        this.business = business;
        this.cardIndex = cardIndex;
        this.card = card;
    }

    public BuryPoint getBuryPoint() {
        return business.getBuryPoint();
    }

    public void startDetect() {
        business.startDetect(cardIndex);
    }
}
