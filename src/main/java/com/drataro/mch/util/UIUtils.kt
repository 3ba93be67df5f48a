/*
 * Each public show method passes its string resource to showMessageDialog, which builds a
 * QMUIDialog whose only action, OK, dismisses it. getString resolves resources through
 * BaseApp.context.
 */
package com.drataro.mch.util

import android.app.Activity

import com.drataro.mch.R
import com.drataro.mch.app.base.BaseApp
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object UIUtils {

    fun getString(resId: Int): String = BaseApp.context.getString(resId)

    fun showPasswordConfirmIncorrectDialog(activity: Activity) = showMessageDialog(activity, R.string.password_mismatch)

    fun showPasswordLengthNotEnoughDialog(activity: Activity) = showMessageDialog(activity, R.string.password_too_short)

    fun showBackupDialog(activity: Activity) = showMessageDialog(activity, R.string.backup_message)

    fun showForBeginnersDialog(activity: Activity) = showMessageDialog(activity, R.string.beginners_message)

    fun showPrivateKeyInvalidDialog(activity: Activity) = showMessageDialog(activity, R.string.private_key_invalid)

    private fun showMessageDialog(activity: Activity, messageId: Int) {
        // Built on the given activity, because a dialog needs an activity window.
        QMUIDialog.MessageDialogBuilder(activity)
                .setMessage(getString(messageId))
                .addAction(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }
}
