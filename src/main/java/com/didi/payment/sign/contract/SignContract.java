/*
 * Declares the two interfaces of the signing screen. SignView is the display side: it exposes the
 * host activity and context and takes messages, button and channel text, loading state and sign
 * status. SignCallback receives results: loaded sign and auto-pay info, error codes, status
 * changes and channel selection.
 */
package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignChannelInfo;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignContract {

    interface SignView {
        FragmentActivity getActivity();

        Context getContext();

        void showMessage(String msg);

        /**
         * The boolean picks a long rather than a short display time for the message.
         */
        void showMessageWithFlag(String msg, boolean longDuration);

        void setButtonText(String str);

        void setChannelName(String str);

        void showLoading(String str);

        void hideLoading();

        void updateSignStatus(SignStatus signStatus);
    }

    interface SignCallback {
        void onSignInfoLoaded(SignInfo signInfo, int i);

        /**
         * The show flag travels with the loaded info so the receiver can decide whether to present
         * it.
         */
        void onAutoPayInfoLoaded(AutoPayInfo autoPayInfo, boolean show);

        void onAutoPayError(int errCode);

        void onSignError(int errCode);

        void onStatusChanged(int type);

        void onChannelSelected(SignChannelInfo data);
    }
}
