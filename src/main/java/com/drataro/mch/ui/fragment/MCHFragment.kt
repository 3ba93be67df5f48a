package com.drataro.mch.ui.fragment

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import butterknife.BindView

import com.drataro.mch.R
import com.drataro.mch.ui.base.BaseFragment
import com.drataro.mch.ui.base.BasePresenter

/**
 * The game page: the game's web page in a WebView.
 */
class MCHFragment : BaseFragment<Any, BasePresenter<Any>>() {

    @BindView(R.id.web_view)
    internal lateinit var mWebView: WebView

    override fun provideContentViewId(): Int = R.layout.fragment_mch

    override fun createPresenter() = BasePresenter<Any>()

    override fun initView(rootView: View) {
        mWebView.settings.javaScriptEnabled = true
        mWebView.webViewClient = WebViewClient()
        mWebView.loadUrl(getString(R.string.gameUrl))
    }

    fun hardReload() {
        mWebView.reload()
    }

    /**
     * Goes back in the page's history; false when there is none.
     */
    fun onBackPressed(): Boolean {
        if (!mWebView.canGoBack()) {
            return false
        }
        mWebView.goBack()
        return true
    }
}
