/*
 * ButterKnife binder that fills ShareGridDialog's shareRv field from the view with id shareRv and
 * returns an unbinder that sets the field back to null. The unbinder works once, and a second
 * unbind throws.
 */
package net.cyteren.weather.clock.widget.pages.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class ShareGridDialog$$ViewBinder<T extends ShareGridDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a successful
    // bind never leaves shareRv null.
    view = finder.findRequiredView(source, R.id.shareRv, "field 'shareRv'");
    target.shareRv = (RecyclerView) finder.castView(view, R.id.shareRv, "field 'shareRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareGridDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already unbound" flag because it is cleared after unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.shareRv = null;
    }
  }
}
