/*
 * Binds SettingActivity's single adContentFl field from the layout by id, and returns an
 * InnerUnbinder that sets the field back to null. The unbinder drops its target after the first
 * unbind, so a second call throws IllegalStateException. createUnbinder is the hook a subclass can
 * override to clear more fields.
 */
package net.cyteren.weather.clock.widget.pages;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.adContentFl = finder.castView(finder.findRequiredView(source, R.id.adContentFl, "field 'adContentFl'"), R.id.adContentFl, "field 'adContentFl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.adContentFl = null;
    }
  }
}
