/*
 * ButterKnife view binding for UserMemberListFragment. The constructor finds the recycler view,
 * search box, member count label, clear icon, quota label and add-member entry by id and stores
 * them in the fragment's fields. It also sends clicks on the clear icon, the add-member entry and
 * the search button to onViewClick. unbind clears those fields, removes the three listeners and
 * may be called only once.
 */
package com.jalrero.megao.ui.mine.visits;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class UserMemberListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserMemberListFragment target;

  /**
   * The three view fields below hold the click targets so their listeners can be removed in
   * unbind.
   */
  private View ivClearView;

  private View llAddMemberView;

  private View tvSearchView;

  @UiThread
  public UserMemberListFragment_ViewBinding(final UserMemberListFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the layout lacks the
    // id or the view has another type.
    target.mVisiterRcy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mVisiterRcy'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    View view;
    // The clear icon is both a field and a click target, so it is looked up once, cast to
    // ImageView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onViewClick'");
    target.mClearIv = Utils.castView(view, R.id.iv_clear, "field 'mClearIv'", ImageView.class);
    ivClearView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAddMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_add_member_num, "field 'tvAddMemberNum'", TextView.class);
    // Like the clear icon, the add-member entry is stored as a LinearLayout field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember' and method 'onViewClick'");
    target.llAddMember = Utils.castView(view, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
    llAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The search button is only a click target and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMemberListFragment target = this.target;
    // Throws on a second call because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the views after they are released.
    target.mVisiterRcy = null;
    target.mSearchEt = null;
    target.tvMemberNum = null;
    target.mClearIv = null;
    target.tvAddMemberNum = null;
    target.llAddMember = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // fragment reachable.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llAddMemberView.setOnClickListener(null);
    llAddMemberView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
