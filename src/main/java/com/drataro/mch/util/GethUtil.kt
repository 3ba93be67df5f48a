/*
 * Helpers that reach storage through BaseApp.context, so they work only after the application's
 * onCreate has run. Each access to keyStore or baseHelper builds a new object over the same
 * keystore folder or the same settings.
 */
package com.drataro.mch.util

import android.content.Context
import android.util.Log

import com.drataro.mch.app.base.BaseApp
import com.google.firebase.iid.FirebaseInstanceId

import org.ethereum.geth.Geth
import org.ethereum.geth.KeyStore

import java.io.File

object GethUtil {

    private const val TAG = "GethUtil"

    val keyStore: KeyStore
        get() = KeyStore(File(BaseApp.context.filesDir, "keystore").absolutePath, Geth.LightScryptN, Geth.LightScryptP)

    private val baseHelper: BaseHelper
        get() = BaseHelper(BaseApp.context)

    /**
     * Saves the default currency and network unless they are saved already.
     */
    fun checkAndInitMarkets(context: Context) {
        val helper = BaseHelper(context)
        // Only empty values are filled, so a currency or network already saved is kept.
        if (helper.read(BaseHelper.CURRENCY, "").isEmpty()) {
            helper.save(BaseHelper.CURRENCY, "USD")
        }
        if (helper.read(BaseHelper.NETWORK, "").isEmpty()) {
            helper.save(BaseHelper.NETWORK, "mainnet")
        }
    }

    fun logCustomEvent(name: String, attributes: Map<String, String>) {
        Log.i(TAG, "$name $attributes")
    }

    /**
     * Reads true until changeFirstOpenAsset stores a value. Any stored text other than "true",
     * ignoring case, reads as false.
     */
    fun readFirstOpenAsset(): Boolean = baseHelper.read(BaseHelper.FIRST_OPEN_ASSET, "true").toBoolean()

    fun changeFirstOpenAsset(flag: Boolean) {
        baseHelper.save(BaseHelper.FIRST_OPEN_ASSET, flag.toString())
    }

    fun readFCMToken(): String = baseHelper.read(BaseHelper.FCM_TOKEN, "")

    fun sendRegistrationToServer() {
        baseHelper.save(BaseHelper.FCM_TOKEN, FirebaseInstanceId.getInstance().token)
    }
}
