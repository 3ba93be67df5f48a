/*
 * Robolectric tests of the launcher entry point. launch resolves the manifest's launcher activity
 * and runs it through create, start and resume. With no saved account the tests expect the splash
 * screen. Once an account exists they expect a forward to MainActivity, with the splash finishing.
 */
package com.drataro.mch

import android.app.Activity

import com.drataro.mch.ui.activity.MainActivity
import com.drataro.mch.ui.activity.Splash2Activity
import com.drataro.mch.ui.activity.SplashMchActivity

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as a launcher does: the manifest's launcher intent, resolved by the package manager.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private fun launch(): ActivityController<out Activity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Turns the intent's component name into a class, so buildActivity creates whatever
        // activity the manifest names.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    @Test
    fun welcomeWithoutAccountThenMainOnResume() {
        val controller = launch()
        val activity = controller.get()
        assertTrue(activity is SplashMchActivity)
        click(activity, R.id.welcome_button)
        assertStarted(activity, Splash2Activity::class.java)
        saveAccount()
        // Pausing and resuming after an account is saved must be enough to forward to
        // MainActivity.
        controller.pause().resume()
        assertStarted(activity, MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountOpensMain() {
        saveAccount()
        val activity = launch().get()
        assertStarted(activity, MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }
}
