/*
 * Binds a layout whose root is a LinearLayout holding one CheckBox to typed fields. inflate builds
 * the view tree from the layout resource, optionally adds it to the given parent, then passes it
 * to bind. bind looks the checkbox up by id and either wraps both views or throws an exception
 * naming the missing id.
 */
package com.didi.sdk.business.core.modesettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.modesettings.R;

public final class DialogCheckboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    private DialogCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the layout's own root comes back rather than the
        // parent; attaching is done separately by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.hh_modesettings_layout_dialog_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckboxBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block's only successful exit is the return; a failed lookup breaks out to
        // the throw with id still holding the id that was looked up.
        missingId:
        {
            id = R.id.checkBoxView;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new DialogCheckboxBinding((LinearLayout) rootView, checkBox);
        }
        // getResourceName turns the numeric id into its resource name so the message says which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
