/*
 * Checks the view binding for the checkbox dialog layout: inflate gives a binding whose checkBox
 * is the view with id checkBoxView and adds the root to the parent only when attach is true, and
 * bind throws NullPointerException naming the missing id.
 */
package com.didi.sdk.business.core.modesettings.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.didi.sdk.business.core.modesettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogCheckboxBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflateGivesRootAndCheckBoxAndAttachesWhenAsked() {
        FrameLayout parent = new FrameLayout(context);
        DialogCheckboxBinding attached = DialogCheckboxBinding.inflate(LayoutInflater.from(context), parent, true);
        // With attach true, the inflated root becomes the parent's first child.
        assertSame(attached.getRootLayout(), parent.getChildAt(0));
        assertSame(attached.checkBox, attached.getRoot().findViewById(R.id.checkBoxView));

        DialogCheckboxBinding alone = DialogCheckboxBinding.inflate(LayoutInflater.from(context), parent, false);
        assertNull(alone.getRoot().getParent());
        // The parent still holds one child, the root from the first inflate.
        assertEquals(1, parent.getChildCount());
    }

    @Test
    public void bindWithoutCheckBoxNamesTheMissingId() {
        try {
            DialogCheckboxBinding.bind(new LinearLayout(context));
            fail();
        } catch (NullPointerException e) {
            // Only the end of the message is checked, so the package part of the id's name can
            // vary.
            assertTrue(e.getMessage(), e.getMessage().endsWith(":id/checkBoxView"));
        }
    }
}
