/*
 * A tap runs importWallet, which checks the key text before anything is written. Only after that
 * check does it create the key file, append the account to the saved list, point the default at it
 * and fill in any missing currency and network settings.
 */
package com.drataro.mch.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import butterknife.BindView
import butterknife.ButterKnife

import com.drataro.mch.R
import com.drataro.mch.model.GethAccount
import com.drataro.mch.util.GethAccountHelper
import com.drataro.mch.util.GethUtil
import com.drataro.mch.util.UIUtils

import org.web3j.utils.Numeric

/**
 * Imports an existing private key into the key store as the new default account, then closes.
 */
class ImportWalletActivity : Activity() {

    @BindView(R.id.welcome_button) internal lateinit var welcomeButton: Button
    @BindView(R.id.private_key) internal lateinit var mEtPrivateKey: EditText
    @BindView(R.id.password) internal lateinit var mEtPassword: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_wallet)
        ButterKnife.bind(this)

        welcomeButton.setOnClickListener { importWallet() }
    }

    private fun importWallet() {
        val privateKey = mEtPrivateKey.text.trim().toString()
        // Accepts exactly 64 hex digits with an optional 0x prefix, so "xyz" or 63 digits fail.
        // The text was trimmed first, so spaces around it are allowed.
        if (!privateKey.matches(Regex("(0x)?\\p{XDigit}{64}"))) {
            UIUtils.showPrivateKeyInvalidDialog(this)
            return
        }
        val account = GethUtil.keyStore.importECDSAKey(Numeric.hexStringToByteArray(privateKey), mEtPassword.text.toString())
        val helper = GethAccountHelper(this)
        // nextAccountName counts the list before addAccount runs, so with no saved accounts the
        // name is "Account 1".
        val myAccount = GethAccount(helper.nextAccountName, account.address.hex, false)
        helper.addAccount(myAccount)
        helper.defaultAccount = myAccount
        GethUtil.checkAndInitMarkets(this)
        finish()
    }
}
