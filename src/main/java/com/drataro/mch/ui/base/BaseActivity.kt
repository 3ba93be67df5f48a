/*
 * Template for activities: onCreate inflates the subclass's layout, binds the views and creates
 * the presenter. If isToolbarCanBack allows it, onCreate adds a back button that finishes the
 * activity. It then calls init, initView and initListener in that order.
 */
package com.drataro.mch.ui.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.drataro.mch.R
import com.qmuiteam.qmui.widget.QMUITopBar

abstract class BaseActivity<V, P : BasePresenter<V>> : AppCompatActivity() {

    @BindView(R.id.topbar)
    lateinit var mTopBar: QMUITopBar

    protected lateinit var mPresenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(provideContentViewId())
        // This fills mTopBar, so it must run before the back button is added, and every subclass
        // layout needs a topbar view.
        ButterKnife.bind(this)
        mPresenter = createPresenter()
        if (isToolbarCanBack()) {
            mTopBar.addLeftBackImageButton().setOnClickListener { finish() }
        }
        init()
        initView()
        initListener()
    }

    abstract fun provideContentViewId(): Int

    abstract fun createPresenter(): P

    open fun init() {}

    open fun initView() {}

    open fun initListener() {}

    open fun isToolbarCanBack(): Boolean = true
}
