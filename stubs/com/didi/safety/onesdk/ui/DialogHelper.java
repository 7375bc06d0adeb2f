// Stand-in for the identity-check SDK's DialogHelper (outside code): plain platform dialogs.
package com.didi.safety.onesdk.ui;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogHelper {
    public interface OnClickListener {
        void onClick();
    }

    private final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /** Asks whether to leave the check: the first listener stays, the second leaves. */
    public void showQuitDialog(OnClickListener stayListener, OnClickListener quitListener) {
        showDialog("退出验证", "确定要退出本次验证吗？", "继续验证", stayListener, "退出", quitListener);
    }

    public void showDetectQuitDialog(OnClickListener stayListener, OnClickListener quitListener) {
        showDialog("退出录制", "录制尚未完成，确定要退出吗？", "继续录制", stayListener, "退出", quitListener);
    }

    public void showDialog(String title, CharSequence message, String positive, OnClickListener positiveListener,
                           String negative, OnClickListener negativeListener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, (d, w) -> {
                    if (positiveListener != null) positiveListener.onClick();
                })
                .setNegativeButton(negative, (d, w) -> {
                    if (negativeListener != null) negativeListener.onClick();
                })
                .show();
    }
}
