/*
 * Renders the guide screen from two stored inputs: the guide result and the view colours. Each
 * setter stores its input and redraws, and onViewCreated draws whatever arrived before the view
 * existed, so the setters may come in any order. Clicks on the check box, the agreement text and
 * the next button go to the base view's presenter, which reads the box through isChecked.
 */
package com.didi.security.diaudio.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.didi.safety.onesdk.business.guide.BaseGuideView;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.security.diaudio.R;
import com.didi.security.diaudio.model.DiAudioGuideResult;

/**
 * Guide screen of the voiceprint check: the colours of the guide, the agreement check box (shown
 * only when an agreement is configured, checked as it says) and the button that starts recording.
 */
public class DiAudioGuideView extends BaseGuideView {
    private DiAudioGuideResult guideResult;
    /**
     * The colours come as the shared guide type, separate from the colours held in the guide
     * result.
     */
    private GuideResponseResult.ViewColor viewColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.diaudio_guide, container, false);
        view.findViewById(R.id.diaudio_guide_check).setOnClickListener(v -> presenter.onCheckClick());
        view.findViewById(R.id.diaudio_guide_agreement).setOnClickListener(v -> presenter.onAgreementClick());
        view.findViewById(R.id.diaudio_guide_next).setOnClickListener(v -> presenter.onNextClick());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        render();
    }

    public void setGuideResult(DiAudioGuideResult guideResult) {
        this.guideResult = guideResult;
        render();
    }

    @Override
    public void setViewColor(GuideResponseResult.ViewColor viewColor) {
        this.viewColor = viewColor;
        render();
    }

    @Override
    public boolean isChecked() {
        View root = getView();
        // Without a view, the box counts as unchecked.
        return root != null && ((CheckBox) root.findViewById(R.id.diaudio_guide_check)).isChecked();
    }

    private void render() {
        View root = getView();
        if (root == null) return;
        // A gradient is drawn when either end colour is set, and the missing end is transparent;
        // with only a start colour, for example, it fades from that colour to transparent, top to
        // bottom.
        if (viewColor != null && (viewColor.gradientStartColor != null || viewColor.gradientEndColor != null)) {
            root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    color(viewColor.gradientStartColor), color(viewColor.gradientEndColor)}));
        }
        if (viewColor != null && viewColor.themeColor != null) {
            // Color.parseColor throws IllegalArgumentException for text that is neither a # colour
            // nor a known colour name.
            root.findViewById(R.id.diaudio_guide_next).setBackgroundColor(Color.parseColor(viewColor.themeColor));
        }
        if (guideResult != null) {
            DiAudioGuideResult.Agreement agreement = guideResult.guideAgreement;
            // With no agreement, the row is hidden and the box left unchecked; otherwise the box
            // starts as defaultChecked says.
            root.findViewById(R.id.diaudio_guide_agreement_row).setVisibility(agreement == null ? View.GONE : View.VISIBLE);
            ((CheckBox) root.findViewById(R.id.diaudio_guide_check)).setChecked(agreement != null && agreement.defaultChecked);
        }
    }

    /** An absent colour is transparent, the guide's default background. */
    private static int color(String color) {
        return color == null ? Color.TRANSPARENT : Color.parseColor(color);
    }
}
