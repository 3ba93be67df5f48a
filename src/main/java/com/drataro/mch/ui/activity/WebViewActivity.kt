package com.drataro.mch.ui.activity

import android.webkit.WebView
import android.webkit.WebViewClient

import butterknife.BindView

import com.drataro.mch.R
import com.drataro.mch.ui.base.BaseActivity
import com.drataro.mch.ui.base.BasePresenter

/**
 * Shows the page of the "url" extra under a top bar titled with the "title" extra.
 */
class WebViewActivity : BaseActivity<Any, BasePresenter<Any>>() {

    @BindView(R.id.web_view)
    internal lateinit var mWebView: WebView

    override fun provideContentViewId(): Int = R.layout.activity_web_view

    override fun createPresenter() = BasePresenter<Any>()

    override fun initView() {
        mTopBar.setTitle(intent.getStringExtra("title"))
        mWebView.webViewClient = WebViewClient()
        mWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
