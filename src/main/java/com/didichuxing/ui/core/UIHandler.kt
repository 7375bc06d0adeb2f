package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

interface UIHandler {
    /**
     * 设置UI更新
     * @param action UI操作
     * @param args 参数
     */
    fun updateUI(action: UIAction, vararg args: Any?)

    /**
     * Accepts null, and the clickId passed to onClick may also be null.
     */
    fun setUIClickListener(listener: UIClickListener?)

    interface UIClickListener {
        fun onClick(clickId: String?)
    }
}
