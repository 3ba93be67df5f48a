/*
 * Reads and writes string settings in one private SharedPreferences file; the companion constants
 * name that file and the keys callers pass to read and save.
 */
package com.drataro.mch.util

import android.content.Context

class BaseHelper(private val context: Context) {
    companion object {
        const val FILE_NAME = "my_settings"
        const val AD_PLAY_COUNT = "ad_play_count"
        const val LANGUAGE = "language"
        const val CURRENCY = "currency"
        const val NETWORK = "new_network"
        const val FIRST_OPEN_ASSET = "first_open_asset"
        const val FIRST_OPEN_TRANSACTION = "first_open_transaction"
        const val FCM_TOKEN = "fcm_token"
        const val GAME_TITLE_BAR = "game_title_bar"
    }
    /**
     * Falls back to the default when the key is absent, and the elvis also catches a null from
     * getString.
     */
    fun read(key: String, default: String): String {
        val pref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        return pref.getString(key, default)?:default
    }

    fun save(key: String, value: String) {
        val pref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(key, value)
        // apply updates memory at once but writes to disk asynchronously, so a read right after
        // sees the new value.
        editor.apply()
    }
}
