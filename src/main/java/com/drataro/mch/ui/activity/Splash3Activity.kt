/*
 * Runs the terms-acceptance step of onboarding. A two-line welcome button stays disabled and
 * dimmed until the terms checkbox is ticked, and then it opens Splash4Activity. The terms link
 * opens WebViewActivity and the "already have an account" link opens ImportWalletActivity.
 * Whenever GethAccountHelper reports an existing account, in onCreate or on any later resume, the
 * screen starts MainActivity and finishes instead.
 */
package com.drataro.mch.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.drataro.mch.R
import com.drataro.mch.util.GethAccountHelper

class Splash3Activity : Activity() {

    private lateinit var gethAccountHelper: GethAccountHelper

    @BindView(R.id.welcome_button) internal lateinit var welcomeButton: Button
    @BindView(R.id.already_have_an_account) internal lateinit var mHaveAccount: TextView
    @BindView(R.id.term_info) internal lateinit var mTvTermInfo : TextView
    @BindView(R.id.term_confirm) internal lateinit var mCbTermConfirm : CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_3)
        // Binding must happen before initUI, because the bound lateinit views throw if they are
        // read before ButterKnife assigns them.
        ButterKnife.bind(this)

        // The helper is assigned before the early return because onResume's checkAccountExist
        // reads it.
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
        // Checking again on every resume means an account created or imported in a later screen
        // sends the user to MainActivity when they navigate back here.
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
        welcomeButton.isEnabled = false
        // mutate() gives this button its own drawable state, so the alpha change does not spread
        // to other views built from the same background resource.
        val background = welcomeButton.background.mutate()
        // An alpha of 100 out of 255 dims the disabled button, and changeButtonEnable restores it
        // to 255 once the box is checked.
        background.alpha = 100
        val buttonText1 = getString(R.string.splash3_button1)
        val buttonText2 = getString(R.string.splash3_button2)
        // Two-line button label: large title, small subtitle
        val span = SpannableString("$buttonText1\n$buttonText2")
        span.setSpan(AbsoluteSizeSpan(15, true), 0, buttonText1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The subtitle span starts one past the title to skip the newline. For example, with a
        // 5-character title and a 10-character subtitle, spans cover 0..5 and 6..16, and the true
        // flag makes the sizes dp.
        span.setSpan(AbsoluteSizeSpan(8, true), buttonText1.length + 1, buttonText1.length + buttonText2.length + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        welcomeButton.text = span
        welcomeButton.gravity = Gravity.CENTER
        welcomeButton.setOnClickListener {
            jumpToActivity(Splash4Activity::class.java)
        }

        // The listener ignores its arguments because changeButtonEnable reads isChecked directly.
        mCbTermConfirm.setOnCheckedChangeListener { _, _ ->
            changeButtonEnable()
        }

        mTvTermInfo.setOnClickListener {
            jumpToWebViewActivity(getString(R.string.termsUrl), getString(R.string.terms_of_service))
        }

        mHaveAccount.setOnClickListener {
            jumpToActivity(ImportWalletActivity::class.java)
        }
    }

    private fun changeButtonEnable() {
        if (!mCbTermConfirm.isChecked) {
            welcomeButton.isEnabled = false
            val background = welcomeButton.background.mutate()
            background.alpha = 100
        } else {
            welcomeButton.isEnabled = true
            val background = welcomeButton.background.mutate()
            background.alpha = 255
        }
    }

    fun jumpToActivity(activity: Class<*>) {
        val intent = Intent(this, activity)
        startActivity(intent)
    }

    /**
     * The url and title are passed as extras under the keys "url" and "title", and title defaults
     * to an empty string.
     */
    fun jumpToWebViewActivity(url: String, title: String = "") {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }
}
