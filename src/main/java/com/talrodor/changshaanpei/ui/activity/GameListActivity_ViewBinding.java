/*
 * Binds the RecyclerView with id rv to GameListActivity.mRvGame and sends debounced clicks on
 * rl_back to its no-argument onViewClicked(). unbind() clears both bindings and throws if it is
 * called again.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class GameListActivity_ViewBinding implements Unbinder {
  private GameListActivity target;

  private View rlBackView;

  public GameListActivity_ViewBinding(GameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameListActivity_ViewBinding(final GameListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvGame = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvGame'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener, since the activity has no field for this view.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGame = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
