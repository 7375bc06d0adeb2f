// Stand-in for the identity-check SDK's IGuideView (outside code).
package com.didi.safety.onesdk.business.guide;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public interface IGuideView {
    void setViewColor(GuideResponseResult.ViewColor viewColor);

    /** Whether the agreement box is checked. */
    boolean isChecked();
}
