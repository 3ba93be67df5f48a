/*
 * Collects a password twice and creates a keystore account through GethUtil.keyStore when both
 * entries match and have at least 8 characters. It then registers the account in GethAccountHelper
 * as the default, initialises markets, logs the creation, and hands the password to
 * Splash5Activity before finishing. An already existing account redirects to MainActivity in
 * onCreate and on every resume.
 */
package com.drataro.mch.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import butterknife.BindView
import butterknife.ButterKnife

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drataro.mch.R
import com.drataro.mch.app.base.BaseApp
import com.drataro.mch.model.GethAccount
import com.drataro.mch.util.GethAccountHelper
import com.drataro.mch.util.GethUtil
import com.drataro.mch.util.UIUtils

class Splash4Activity : Activity() {

    private lateinit var gethAccountHelper: GethAccountHelper

    @BindView(R.id.welcome_button) internal lateinit var welcomeButton: Button
    @BindView(R.id.password) internal lateinit var mEtPassword: EditText
    @BindView(R.id.password_confirm) internal lateinit var mEtPasswordConfirm: EditText

    /**
     * Set only after a successful creation, so any later click on the button returns without
     * making a second account.
     */
    private var isCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_4)

        ButterKnife.bind(this)

        gethAccountHelper = GethAccountHelper(this)
        if (gethAccountHelper.hasAccount()) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        welcomeButton.setOnClickListener { this.createWallet() }
    }

    override fun onResume() {
        super.onResume()
        checkAccountExist()
    }

    private fun createWallet() {
        if (isCreated) {
            return
        }
        // Both fields are trimmed first, so "  abcdefgh " passes the length check with 8
        // characters.
        val password = mEtPassword.text.trim().toString()
        val passwordConfirm = mEtPasswordConfirm.text.trim().toString()
        if (password != passwordConfirm) {
            UIUtils.showPasswordConfirmIncorrectDialog(this)
            return
        }

        if (password.length < 8) {
            UIUtils.showPasswordLengthNotEnoughDialog(this)
            return
        }

        val account = GethUtil.keyStore.newAccount(password)
        val checksumAddress = account.address.hex
        val helper = GethAccountHelper(this)
        // The name comes from nextAccountName, and the address is the hex form of the new keystore
        // account.
        val myAccount = GethAccount(helper.nextAccountName, checksumAddress, false)
        // Captured before addAccount, so it tells whether an account existed before this one; only
        // in that case are all other activities finished.
        val hasAccount = helper.hasAccount()
        helper.addAccount(myAccount)
        helper.defaultAccount = myAccount

        GethUtil.checkAndInitMarkets(this)
        GethUtil.logCustomEvent("createAccount", mapOf("address" to checksumAddress))
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        if (hasAccount) {
            BaseApp.finishActivitiesExcept(javaClass)
        }
        val intent = Intent(this, Splash5Activity::class.java)
        // Splash5Activity reads this value under the key "password".
        intent.putExtra("password", password)
        startActivity(intent)
        isCreated = true
        finish()
    }

    private fun checkAccountExist() {
        if (gethAccountHelper.hasAccount()) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
    }
}
