/*
 * Every read parses the settings text again and every write rewrites a whole value. Nothing is
 * cached between calls, so separate helper instances see each other's changes.
 */
package com.drataro.mch.util

import android.content.Context

import com.drataro.mch.model.GethAccount

/**
 * The saved accounts and the default one, kept in the app's settings as "name,address,flag" lines.
 */
class GethAccountHelper(context: Context) {

    companion object {
        private const val ACCOUNTS = "accounts"
        private const val DEFAULT_ACCOUNT = "default_account"
    }

    private val baseHelper = BaseHelper(context)

    /**
     * Blank lines are dropped before parsing. Each remaining line must hold at least three
     * comma-separated fields, or parse throws.
     */
    private val accounts: List<GethAccount>
        get() = baseHelper.read(ACCOUNTS, "").lines().filter { it.isNotEmpty() }.map { parse(it) }

    var defaultAccount: GethAccount?
        get() = baseHelper.read(DEFAULT_ACCOUNT, "").let { if (it.isEmpty()) null else parse(it) }
        set(value) = baseHelper.save(DEFAULT_ACCOUNT, value?.let { format(it) } ?: "")

    val nextAccountName: String
        get() = "Account ${accounts.size + 1}"

    fun hasAccount(): Boolean = accounts.isNotEmpty()

    fun addAccount(account: GethAccount) {
        // Reads the whole list, appends the account and rewrites every line. Duplicates are not
        // checked, so adding the same account twice stores it twice.
        baseHelper.save(ACCOUNTS, (accounts + account).joinToString("\n") { format(it) })
    }

    private fun format(account: GethAccount) = "${account.name},${account.address},${account.flag}"

    /**
     * Takes fields 0 to 2 of a comma split, so a name or address must not contain a comma.
     */
    private fun parse(line: String) = line.split(",").let { GethAccount(it[0], it[1], it[2].toBoolean()) }
}
