/*
 * Empty open presenter base, typed by its view V, with no members.
 */
package com.drataro.mch.ui.base

open class BasePresenter<V>
