/*
 * Helpers the Robolectric tests share: they drive activities by view id and inspect the results
 * through Robolectric shadows. saveAccount stores ADDRESS both as a saved account and as the
 * default.
 */
package com.drataro.mch

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.drataro.mch.model.GethAccount
import com.drataro.mch.util.GethAccountHelper

import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

const val ADDRESS = "0x2c7536E3605D9C16a7a3D7b1898e529396a65c23"

val app get() = RuntimeEnvironment.getApplication()

fun saveAccount() = GethAccount("Account 1", ADDRESS, false).let {
    GethAccountHelper(app).run { addAccount(it); defaultAccount = it }
}

/**
 * setup runs create, start and resume, so the views are ready to use.
 */
fun <T : Activity> start(cls: Class<T>) = Robolectric.buildActivity(cls).setup()

fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

/** Starts the activity, fills its fields (id to text) and taps its welcome_button. */
fun <T : Activity> submit(cls: Class<T>, vararg fields: Pair<Int, String>): T = start(cls).get().also { activity ->
    fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
    // The fields are filled before the tap, so the click handler sees the typed text.
    click(activity, R.id.welcome_button)
}

/**
 * Compares class names. When no activity was started, the result is null and the assertion fails.
 */
fun assertStarted(activity: Activity, cls: Class<*>) =
    assertEquals(cls.name, shadowOf(activity).nextStartedActivity?.component?.className)

/** The texts of the latest dialog's views, joined. */
fun dialogText(): String {
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    // Returns an empty string when no dialog exists. Otherwise it walks the decor view depth-first
    // and joins every TextView's text with ", ".
    return texts(ShadowDialog.getLatestDialog()?.window?.decorView ?: return "").joinToString()
}
