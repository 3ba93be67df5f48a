/*
 * Runs the backup step after wallet creation. The first tap on the button shows UIUtils' backup
 * dialog and relabels the button, and the second tap opens Splash6Activity. Pressing back sends
 * the user to the home screen.
 */
package com.drataro.mch.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import butterknife.BindView
import butterknife.ButterKnife

import com.drataro.mch.R
import com.drataro.mch.util.UIUtils

class Splash5Activity : Activity() {

    @BindView(R.id.welcome_button) internal lateinit var welcomeButton: Button
    private lateinit var password: String
    /**
     * False means the next tap shows the backup dialog, and true means the next tap moves on.
     */
    private var isBackUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_5)
        ButterKnife.bind(this)

        isBackUp = false
        // A missing extra becomes an empty string, so the lateinit field is always set.
        password = intent.getStringExtra("password") ?: ""

        welcomeButton.setOnClickListener {
            if (isBackUp) {
                val intent = Intent(this, Splash6Activity::class.java)
                startActivity(intent)
            } else {
                UIUtils.showBackupDialog(this)
                welcomeButton.text = UIUtils.getString(R.string.next_button)
                isBackUp = true
            }
        }
    }

    // Back goes to the home screen instead of returning to the wallet creation step
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.addCategory(Intent.CATEGORY_HOME)
        // super is not called, so this activity is not finished and stays in its task behind the
        // launcher.
        startActivity(intent)
    }
}
