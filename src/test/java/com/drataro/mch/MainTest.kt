/*
 * Robolectric tests of MainActivity's two tabs, its game WebView, push-token saving, the asset
 * page's binding and the settings store. setUp saves one default account before each test.
 */
package com.drataro.mch

import android.content.Intent

import com.drataro.mch.ui.activity.MainActivity
import com.drataro.mch.ui.fragment.AssetFragment
import com.drataro.mch.util.BaseHelper

import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainTest {

    private val settings = BaseHelper(app)

    @Before
    fun setUp() = saveAccount()

    private fun start() = start(MainActivity::class.java)

    /**
     * Tab state is read from each tab background's alpha: 255 for the selected tab and 150 for the
     * other.
     */
    private fun tabAlphas(activity: MainActivity) =
        listOf(activity.mTvGameNormal.background.alpha, activity.mTvAssetNormal.background.alpha)

    @Test
    fun tabsSwitchPagesAndBeginnersDialogShowsOnce() {
        val activity = start().get()
        assertEquals(listOf(255, 150), tabAlphas(activity))
        click(activity, R.id.llAsset)
        assertEquals(1, activity.mVpContent.currentItem)
        assertEquals(listOf(150, 255), tabAlphas(activity))
        assertTrue(dialogText().contains(app.getString(R.string.beginners_message)))
        click(activity, R.id.llGame)
        assertEquals(0, activity.mVpContent.currentItem)
        // Tapping Asset in a fresh MainActivity must not add a second dialog, so the beginners
        // message appears only once, even across activities.
        click(start().get(), R.id.llAsset)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun gamePageReloadsAndBackWalksItsHistory() {
        val activity = start().get()
        val web = shadowOf(activity.gameFragment.mWebView)
        assertEquals(app.getString(R.string.gameUrl), web.lastLoadedUrl)
        // The Game tab is already shown, so tapping it again is expected to reload the page once.
        click(activity, R.id.llGame)
        assertEquals(1, web.reloadInvocations)
        web.pushEntryToHistory(web.lastLoadedUrl)
        web.pushEntryToHistory("http://localhost:8080/next")
        // With two history entries, the first back goes back in the page and starts nothing. The
        // second back is expected to send the user to the home screen.
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressed()
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun pushTokenIsRegisteredOnlyWhenNoneIsSaved() {
        start()
        assertTrue(settings.read(BaseHelper.FCM_TOKEN, "").isNotEmpty())
        settings.save(BaseHelper.FCM_TOKEN, "saved")
        start()
        assertEquals("saved", settings.read(BaseHelper.FCM_TOKEN, ""))
    }

    @Test
    fun assetPageShowsAddressAndIsUnboundWithItsView() {
        val controller = start()
        val asset = controller.get().supportFragmentManager.fragments.filterIsInstance<AssetFragment>().single()
        assertEquals(ADDRESS, asset.walletAddress!!.text)
        // After destroy, unbinding must have cleared walletAddress to null.
        controller.pause().stop().destroy()
        assertNull(asset.walletAddress)
    }

    @Test
    fun settingsAreKeptInMySettings() {
        assertEquals("x", settings.read("key", "x"))
        settings.save("key", "value")
        // Reads the raw preferences directly, so the file name my_settings and mode 0
        // (MODE_PRIVATE) are part of what is tested.
        assertEquals("value", app.getSharedPreferences("my_settings", 0).getString("key", null))
        assertEquals("value", settings.read("key", "x"))
    }
}
