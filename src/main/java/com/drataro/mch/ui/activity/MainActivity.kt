/*
 * Hosts a two-page bottom-tab screen: a game page and an asset page, shown in a non-swiping pager
 * with the top bar hidden. initView builds the fragment list, installs the pager adapter and opens
 * page 0. initListener wires both tab layouts so that a click goes through bottomBtnClick to
 * jumpToPage. jumpToPage dims both tabs with setTransparency before brightening the chosen one, so
 * those two steps must keep that order. Back on the game page is offered to that fragment first;
 * otherwise the home screen is opened instead of finishing the activity.
 */
package com.drataro.mch.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.drataro.mch.R
import com.drataro.mch.ui.adapter.CommonFragmentPagerAdapter
import com.drataro.mch.ui.base.BaseActivity
import com.drataro.mch.ui.base.BaseFragment
import com.drataro.mch.ui.fragment.AssetFragment
import com.drataro.mch.ui.fragment.MCHFragment
import com.drataro.mch.ui.presenter.MainAtPresenter
import com.drataro.mch.ui.view.IMainAtView
import com.drataro.mch.ui.view.NoScrollViewPager
import com.drataro.mch.util.GethUtil
import com.drataro.mch.util.UIUtils

class MainActivity : BaseActivity<IMainAtView, MainAtPresenter>(), ViewPager.OnPageChangeListener, IMainAtView {

    companion object {

        private const val TAG: String = "MainActivity"

        /**
         * 获取状态栏高度
         */
        fun getStatusHeight(context: Context): Int {
            // Stays -1 when the reflective lookup fails, so callers must treat a negative result
            // as unknown.
            var statusHeight = -1
            try {
                // The internal dimen class is read by reflection; the field holds a resource id,
                // which is then resolved to pixels for this context.
                val clazz = Class.forName("com.android.internal.R\$dimen")
                val instance = clazz.newInstance()
                val height = Integer.parseInt(clazz.getField("status_bar_height")
                        .get(instance)
                        .toString())
                statusHeight = context.resources.getDimensionPixelSize(height)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return statusHeight
        }
    }

    @BindView(R.id.vpContent)
    internal lateinit var mVpContent: NoScrollViewPager

    @BindView(R.id.tabbar1_text)
    internal lateinit var mTabbar1Text: TextView

    @BindView(R.id.tabbar3_text)
    internal lateinit var mTabbar3Text: TextView

    @BindView(R.id.llGame)
    internal lateinit var mLlGame: LinearLayout

    @BindView(R.id.llAsset)
    internal lateinit var mLlAsset: LinearLayout

    @BindView(R.id.tvGameNormal)
    internal lateinit var mTvGameNormal: TextView

    @BindView(R.id.tvAssetNormal)
    internal lateinit var mTvAssetNormal: TextView

    /**
     * Insertion order fixes page indices: 0 is the game fragment and 1 the asset fragment, which
     * bottomBtnClick and jumpToPage depend on.
     */
    private val mFragmentList: ArrayList<BaseFragment<*, *>> = ArrayList(4)

    override fun provideContentViewId(): Int = R.layout.activity_main

    val gameFragment: MCHFragment by lazy { MCHFragment() }

    private val assetFragment: AssetFragment by lazy { AssetFragment() }

    override fun init() {
    }

    override fun initView() {
        mTopBar.visibility = View.GONE
        // A limit of 4 exceeds the two pages, so both fragments stay alive when switching tabs.
        mVpContent.offscreenPageLimit = 4

        mFragmentList.add(gameFragment)
        mFragmentList.add(assetFragment)

        // 初始化viewpager
        mVpContent.adapter = CommonFragmentPagerAdapter(supportFragmentManager, mFragmentList)

        // Also sets the first tab highlight; because the pager already sits at item 0, this call
        // triggers hardReload on the game fragment.
        jumpToPage(0)
        // Registration is requested only while the stored FCM token reads as empty.
        if (GethUtil.readFCMToken().isEmpty()) {
            GethUtil.sendRegistrationToServer()
        }
    }

    override fun initListener() {
        mLlGame.setOnClickListener { bottomBtnClick(it) }

        mLlAsset.setOnClickListener {
            // The beginners dialog shows once, because the flag is cleared before the dialog opens
            // and later clicks skip it.
            if (GethUtil.readFirstOpenAsset()) {
                GethUtil.changeFirstOpenAsset(false)
                UIUtils.showForBeginnersDialog(this@MainActivity)
            }
            bottomBtnClick(it)
        }
        mVpContent.setOnPageChangeListener(this)
    }

    override fun createPresenter(): MainAtPresenter = MainAtPresenter(this)

    override fun onBackPressed() {
        // Only on the game page may the fragment consume back; a true result ends handling here.
        if (mVpContent.currentItem == 0 && gameFragment.onBackPressed()) {
            return
        }
        // super is not called, so the activity is not finished; the launcher is brought forward
        // and this activity is left in the background.
        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    override fun isToolbarCanBack(): Boolean {
        return false
    }

    private fun bottomBtnClick(v: View) {
        // Any view other than the asset layout, including the game layout, maps to page 0.
        when (v.id) {
            R.id.llAsset -> jumpToPage(1)
            else -> jumpToPage(0)
        }
    }

    /**
     * 跳转到指定page
     *
     * @param position position
     */
    private fun jumpToPage(position: Int) {
        setTransparency()
        when (position) {
            0 -> {
                // Tapping the game tab while already on it reloads the game fragment; exceptions
                // are ignored so the tab still switches.
                if (mVpContent.currentItem == position) {
                    try {
                        gameFragment.hardReload()
                    } catch (e: Exception) {
                    }

                }
                mVpContent.setCurrentItem(0, true)
                // mutate gives this view its own drawable state, so the alpha change does not
                // spread to other views sharing that background resource.
                val wrappedGame = mTvGameNormal.background.mutate()
                wrappedGame.alpha = 255
                mTabbar1Text.alpha = 1f
            }
            1 -> {
                mVpContent.setCurrentItem(1, true)
                val wrappedAsset = mTvAssetNormal.background.mutate()
                wrappedAsset.alpha = 255
                mTabbar3Text.alpha = 1f
            }
        }
    }

    /**
     * 设置tab透明值
     */
    private fun setTransparency() {
        // View alpha uses a 0 to 1 scale, so 150 / 255 ≈ 0.588 matches the drawable alpha of 150
        // on the 0 to 255 scale.
        val normal = (150 / 255.0).toFloat()
        val wrappedGame = mTvGameNormal.background.mutate()
        wrappedGame.alpha = 150
        val wrappedAsset = mTvAssetNormal.background.mutate()
        wrappedAsset.alpha = 150

        mTabbar1Text.alpha = normal
        mTabbar3Text.alpha = normal
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }


    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
