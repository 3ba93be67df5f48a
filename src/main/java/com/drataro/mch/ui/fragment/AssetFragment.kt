/*
 * Inflates fragment_asset through BaseFragment. In initView it puts the saved default account's
 * address into walletAddress; no other field is read here.
 */
package com.drataro.mch.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.drataro.mch.R
import com.drataro.mch.ui.base.BaseFragment
import com.drataro.mch.ui.base.BasePresenter
import com.drataro.mch.ui.view.ExpandableHeightGridView
import com.drataro.mch.util.GethAccountHelper
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * The asset page. AssetFragment_ViewBinding sets and clears the fields below.
 */
class AssetFragment : BaseFragment<Any, BasePresenter<Any>>() {

    @JvmField var mTopBar: QMUITopBar? = null
    @JvmField var mPullRefreshLayout: QMUIPullRefreshLayout? = null
    @JvmField var sv: ScrollView? = null
    @JvmField var image: ImageView? = null
    @JvmField var currentWalletLayout: QMUILinearLayout? = null
    @JvmField var walletAddress: TextView? = null
    @JvmField var totalBalance: TextView? = null
    @JvmField var receiveButton: QMUIRoundButton? = null
    @JvmField var sendButton: QMUIRoundButton? = null
    @JvmField var emptyViewHeroes: QMUIEmptyView? = null
    @JvmField var gridHeroes: ExpandableHeightGridView? = null
    @JvmField var emptyViewExtensions: QMUIEmptyView? = null
    @JvmField var gridExtensions: ExpandableHeightGridView? = null
    @JvmField var adPlayButton: QMUIRoundButton? = null

    override fun provideContentViewId(): Int = R.layout.fragment_asset

    override fun createPresenter() = BasePresenter<Any>()

    override fun initView(rootView: View) {
        // Runs after binding in onCreateView, so walletAddress is already set. With no default
        // account, the address is null and the TextView shows empty text. Each call builds a new
        // helper that reads the settings again.
        walletAddress?.text = GethAccountHelper(requireContext()).defaultAccount?.address
    }
}
