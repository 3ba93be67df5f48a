/*
 * Sends the user to MainActivity once an account exists and otherwise shows a welcome button
 * leading to Splash3Activity. The account check runs in onCreate and again in onResume, so an
 * account created on a later screen moves the user on when they return here.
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

class Splash2Activity : Activity() {

    @BindView(R.id.welcome_button)
    internal lateinit var welcomeButton: Button

    /**
     * Assigned in onCreate before any use, including the check run from onResume.
     */
    private lateinit var gethAccountHelper: GethAccountHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_2)
        ButterKnife.bind(this)

        gethAccountHelper = GethAccountHelper(this)

        // Returning early skips the button wiring, since this activity is finishing.
        if (gethAccountHelper.hasAccount()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        welcomeButton.setOnClickListener {
            // This activity is not finished here, so returning from the next screen lands back
            // here and onResume checks again.
            startActivity(Intent(this, Splash3Activity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        checkAccountExist()
    }

    private fun checkAccountExist() {
        if (gethAccountHelper.hasAccount()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
