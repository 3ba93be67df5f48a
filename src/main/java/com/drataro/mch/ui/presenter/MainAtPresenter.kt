/*
 * Empty presenter typed for IMainAtView, built from a MainActivity.
 */
package com.drataro.mch.ui.presenter

import com.drataro.mch.ui.activity.MainActivity
import com.drataro.mch.ui.base.BasePresenter
import com.drataro.mch.ui.view.IMainAtView

class MainAtPresenter(activity: MainActivity) : BasePresenter<IMainAtView>()
