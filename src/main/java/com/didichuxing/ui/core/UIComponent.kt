/*
 * A view that redraws from JSON metadata and reports clicks by id through a callback.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

interface UIComponent {
    /**
     * 刷新view
     * @param json UI元数据内容
     */
    fun update(json: JSONObject?, callback: UIClickCallback?)

    interface UIClickCallback {
        fun onClick(clickId: String?)
    }
}
