/*
 * Robolectric tests of the onboarding screens, the import screen and WebViewActivity. They check
 * started intents, dialog texts, the saved default account and the key files written under
 * files/keystore.
 */
package com.drataro.mch

import android.content.Intent
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.Button
import android.widget.CheckBox

import com.drataro.mch.ui.activity.*
import com.drataro.mch.util.BaseHelper
import com.drataro.mch.util.GethAccountHelper

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys

import java.io.File

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Lists the key files; the !! fails the test if the folder was never created.
     */
    private val keyFiles get() = File(app.filesDir, "keystore").list()!!

    @Test
    fun welcomeOpensTermsAndForwardsWithAccount() {
        val controller = start(Splash2Activity::class.java)
        click(controller.get(), R.id.welcome_button)
        assertStarted(controller.get(), Splash3Activity::class.java)
        saveAccount()
        // Resuming after an account is saved should forward to MainActivity. A fresh Splash2
        // started with an account already saved finishes at once.
        controller.pause().resume()
        assertStarted(controller.get(), MainActivity::class.java)
        assertTrue(start(Splash2Activity::class.java).get().isFinishing)
    }

    @Test
    fun termsGateTheCreateButton() {
        val activity = start(Splash3Activity::class.java).get()
        val button = activity.findViewById<Button>(R.id.welcome_button)
        val box = activity.findViewById<CheckBox>(R.id.term_confirm)
        // Until the terms box is checked, the create button is disabled and drawn at alpha 100.
        assertFalse(button.isEnabled)
        assertEquals(100, button.background.alpha)
        val label = button.text as Spanned
        // The label must carry two AbsoluteSizeSpans, of sizes 15 and 8, in that order.
        assertEquals(listOf(15, 8), label.getSpans(0, label.length, AbsoluteSizeSpan::class.java).map { it.size })
        box.isChecked = true
        assertTrue(button.isEnabled)
        assertEquals(255, button.background.alpha)
        button.performClick()
        assertStarted(activity, Splash4Activity::class.java)
        // Unchecking disables the button again, so the gate follows the box both ways.
        box.isChecked = false
        assertFalse(button.isEnabled)

        // The terms link's intent must carry the termsUrl string as its url extra and
        // terms_of_service as its title extra.
        click(activity, R.id.term_info)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(app.getString(R.string.termsUrl), web.getStringExtra("url"))
        assertEquals(app.getString(R.string.terms_of_service), web.getStringExtra("title"))
        click(activity, R.id.already_have_an_account)
        assertStarted(activity, ImportWalletActivity::class.java)
    }

    private fun createWallet(password: String, confirmation: String) =
        submit(Splash4Activity::class.java, R.id.password to password, R.id.password_confirm to confirmation)

    @Test
    fun passwordsAreCheckedBeforeCreating() {
        // A mismatch is reported first. Then the 5-character "short" is rejected as too short, and
        // neither attempt stores an account.
        createWallet("abcdefgh", "abcdefgx")
        assertTrue(dialogText().contains(app.getString(R.string.password_mismatch)))
        createWallet("short", "short")
        assertTrue(dialogText().contains(app.getString(R.string.password_too_short)))
        assertFalse(GethAccountHelper(app).hasAccount())
    }

    @Test
    fun createWalletSavesKeyFileAndDefaultAccount() {
        // The password has spaces around it yet still matches the confirmation, so it is expected
        // to be trimmed before comparing and passing on.
        val activity = createWallet(" abcdefgh ", "abcdefgh")
        val account = GethAccountHelper(app).defaultAccount!!
        assertEquals("Account 1", account.name)
        // The saved address must already be in EIP-55 checksum form. The key file name must end
        // with the same address in lowercase, without 0x.
        assertEquals(Keys.toChecksumAddress(account.address), account.address)
        assertTrue(keyFiles.single().endsWith(account.address.substring(2).lowercase()))
        assertEquals("USD", BaseHelper(app).read(BaseHelper.CURRENCY, ""))
        assertEquals("abcdefgh", shadowOf(activity).nextStartedActivity.getStringExtra("password"))
        assertTrue(activity.isFinishing)
        // A second tap after finishing must not write another key file.
        click(activity, R.id.welcome_button)
        assertEquals(1, keyFiles.size)
    }

    @Test
    fun backupThenFinishOnboarding() {
        val activity = submit(Splash5Activity::class.java)
        assertTrue(dialogText().contains(app.getString(R.string.backup_message)))
        assertEquals(app.getString(R.string.next_button), activity.findViewById<Button>(R.id.welcome_button).text)
        click(activity, R.id.welcome_button)
        assertStarted(activity, Splash6Activity::class.java)
        // Back on this screen is expected to go to the home screen without finishing the activity.
        activity.onBackPressed()
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(activity.isFinishing)

        assertStarted(submit(Splash6Activity::class.java), MainActivity::class.java)
    }

    private fun importWallet(key: String) =
        submit(ImportWalletActivity::class.java, R.id.private_key to key, R.id.password to "password")

    @Test
    fun importedKeyBecomesDefaultAndTermsForwardToMain() {
        val terms = start(Splash3Activity::class.java)
        // The imported address must equal ADDRESS, and exactly one key file must exist.
        val activity = importWallet("0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318")
        assertEquals(ADDRESS, GethAccountHelper(app).defaultAccount!!.address)
        assertEquals(1, keyFiles.size)
        assertTrue(activity.isFinishing)
        // The terms screen started earlier should forward to MainActivity when resumed after the
        // import.
        terms.pause().resume()
        assertStarted(terms.get(), MainActivity::class.java)
    }

    @Test
    fun invalidKeyImportsNothing() {
        // Text that is not hex fails the check, so only the dialog appears and no account is
        // saved.
        importWallet("xyz")
        assertTrue(dialogText().contains(app.getString(R.string.private_key_invalid)))
        assertFalse(GethAccountHelper(app).hasAccount())
    }

    @Test
    fun webPageShowsUrlAndTitle() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", "http://localhost/x").putExtra("title", "T")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("http://localhost/x", shadowOf(activity.mWebView).lastLoadedUrl)
        assertEquals("T", activity.mTopBar.titleView!!.text)
        // Child 0 of the top bar is expected to be the back button that BaseActivity adds; tapping
        // it finishes the activity.
        activity.mTopBar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
