/*
 * Template for fragments: onCreateView inflates the layout without attaching it, binds the views,
 * creates the presenter and calls initView. onDestroyView unbinds the views.
 */
package com.drataro.mch.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.Unbinder

abstract class BaseFragment<V, P : BasePresenter<V>> : Fragment() {

    protected lateinit var mPresenter: P

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(provideContentViewId(), container, false)
        unbinder = ButterKnife.bind(this, view)
        mPresenter = createPresenter()
        initView(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding clears the bound fields, so code reading them after the view is gone sees null
        // instead of a stale view.
        unbinder?.unbind()
        unbinder = null
    }

    abstract fun provideContentViewId(): Int

    abstract fun createPresenter(): P

    open fun initView(rootView: View) {}
}
