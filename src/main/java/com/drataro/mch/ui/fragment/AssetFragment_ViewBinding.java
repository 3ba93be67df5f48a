/*
 * Finds fourteen child views by resource id under a source view and stores each in a field of an
 * AssetFragment, then clears those fields again on unbind. The constructor performs every lookup
 * at once through ButterKnife's findRequiredViewAsType, which throws if an id is absent or the
 * view has another type. The binding keeps its target until unbind, so the expected order is to
 * construct once and unbind at most once.
 */
package com.drataro.mch.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.drataro.mch.R;
import com.drataro.mch.ui.view.ExpandableHeightGridView;

public final class AssetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null then marks the bindings as cleared.
   */
  private AssetFragment target;

  /**
   * Must run on the UI thread because it reads the view hierarchy, and it overwrites any views
   * already held in the target's fields.
   */
  @UiThread
  public AssetFragment_ViewBinding(AssetFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message, telling which binding failed.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'sv'", ScrollView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.currentWalletLayout = Utils.findRequiredViewAsType(source, R.id.current_wallet_area, "field 'currentWalletLayout'", QMUILinearLayout.class);
    target.walletAddress = Utils.findRequiredViewAsType(source, R.id.wallet_address, "field 'walletAddress'", TextView.class);
    target.totalBalance = Utils.findRequiredViewAsType(source, R.id.total_balance, "field 'totalBalance'", TextView.class);
    target.receiveButton = Utils.findRequiredViewAsType(source, R.id.receive_button, "field 'receiveButton'", QMUIRoundButton.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", QMUIRoundButton.class);
    target.emptyViewHeroes = Utils.findRequiredViewAsType(source, R.id.emptyView_heroes, "field 'emptyViewHeroes'", QMUIEmptyView.class);
    target.gridHeroes = Utils.findRequiredViewAsType(source, R.id.grid_heroes, "field 'gridHeroes'", ExpandableHeightGridView.class);
    target.emptyViewExtensions = Utils.findRequiredViewAsType(source, R.id.emptyView_extensions, "field 'emptyViewExtensions'", QMUIEmptyView.class);
    target.gridExtensions = Utils.findRequiredViewAsType(source, R.id.grid_extensions, "field 'gridExtensions'", ExpandableHeightGridView.class);
    target.adPlayButton = Utils.findRequiredViewAsType(source, R.id.ad_play_button, "field 'adPlayButton'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be nulled before the views are released, so a second
    // call reaches the check below and throws.
    AssetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment with no references into the unbound view hierarchy.
    target.mTopBar = null;
    target.mPullRefreshLayout = null;
    target.sv = null;
    target.image = null;
    target.currentWalletLayout = null;
    target.walletAddress = null;
    target.totalBalance = null;
    target.receiveButton = null;
    target.sendButton = null;
    target.emptyViewHeroes = null;
    target.gridHeroes = null;
    target.emptyViewExtensions = null;
    target.gridExtensions = null;
    target.adPlayButton = null;
  }
}
