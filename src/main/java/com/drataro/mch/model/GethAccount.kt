/*
 * Immutable record of one saved account: its name, address and flag.
 */
package com.drataro.mch.model

data class GethAccount(val name: String, val address: String, val flag: Boolean)
