/*
 * Acts as the first onboarding screen: the welcome button opens Splash2Activity. If
 * GethAccountHelper already reports an account, the screen goes straight to MainActivity and
 * finishes. The same check runs on every resume, so returning here after an account was created
 * elsewhere also redirects.
 */
package com.drataro.mch.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import butterknife.BindView
import butterknife.ButterKnife

import com.drataro.mch.R
import com.drataro.mch.util.GethAccountHelper

class SplashMchActivity : Activity() {

    private lateinit var gethAccountHelper: GethAccountHelper

    @BindView(R.id.welcome_button) internal lateinit var welcomeButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_mch)
        ButterKnife.bind(this)

        // The helper is assigned before the early return because checkAccountExist in onResume
        // relies on it.
        gethAccountHelper = GethAccountHelper(this)
        if (gethAccountHelper.hasAccount()) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        initUI()
    }

    override fun onResume() {
        super.onResume()
        checkAccountExist()
    }

    private fun checkAccountExist() {
        if (gethAccountHelper.hasAccount()) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
    }

    private fun initUI() {
        welcomeButton.setOnClickListener {
            // This screen is not finished here, so back from Splash2Activity returns to it.
            val intent = Intent(this, Splash2Activity::class.java)
            startActivity(intent)
        }
    }
}
