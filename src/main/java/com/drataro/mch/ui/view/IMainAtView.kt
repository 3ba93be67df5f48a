/*
 * Empty interface used as the view type of MainAtPresenter.
 */
package com.drataro.mch.ui.view

interface IMainAtView
