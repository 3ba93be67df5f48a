/*
 * Inflates its layout and binds the button, and each tap starts MainActivity; the activity never
 * finishes itself.
 */
package com.drataro.mch.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import butterknife.BindView
import butterknife.ButterKnife

import com.drataro.mch.R

/**
 * Last onboarding screen: its button leads on to the main screen.
 */
class Splash6Activity : Activity() {

    @BindView(R.id.welcome_button) internal lateinit var welcomeButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_6)
        // Must follow setContentView, because binding looks up welcome_button in the inflated
        // layout.
        ButterKnife.bind(this)

        welcomeButton.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
