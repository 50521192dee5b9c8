/*
 * Looks up the top bar and list views by id inside the given root and assigns them to
 * DkAdactivity's fields; findRequiredViewAsType fails if a view is missing or has another type.
 */
package lear.with.boanerges.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;

public class DkAdactivity_ViewBinding implements Unbinder {
  public DkAdactivity_ViewBinding(DkAdactivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
