/*
 * Wires the settings-and-city fragment's layout to its fields with Butter Knife. bind looks up
 * four required views by id and casts them into the target's fields. It also hooks the edit row
 * and the about row to the target's onClick. The returned unbinder keeps those two clickable views
 * so that a later unbind can null the fields and detach both listeners.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class SettingAndCityFragment0$$ViewBinder<T extends SettingAndCityFragment0> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for an id that is absent from source, so the layout must contain
    // every id bound here; the description string names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.editIv, "field 'editIv'");
    target.editIv = finder.castView(view, R.id.editIv, "field 'editIv'");
    view = finder.findRequiredView(source, R.id.editCityBtn, "field 'editCityBtn'");
    target.editCityBtn = finder.castView(view, R.id.editCityBtn, "field 'editCityBtn'");
    view = finder.findRequiredView(source, R.id.cityRv, "field 'cityRv'");
    target.cityRv = finder.castView(view, R.id.cityRv, "field 'cityRv'");
    view = finder.findRequiredView(source, R.id.notificationSc, "field 'notificationSc'");
    target.notificationSc = finder.castView(view, R.id.notificationSc, "field 'notificationSc'");
    view = finder.findRequiredView(source, R.id.editLl, "method 'onClick'");
    unbinder.editLlView = view;
    // The debouncing wrapper drops a click that arrives before the previous one has been handled,
    // so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutFl, "method 'onClick'");
    unbinder.aboutFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingAndCityFragment0> implements Unbinder {
    View editLlView;
    View aboutFlView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is set to null after the first; subclasses change only
     * the protected unbind(T), not this guard.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editIv = null;
      target.editCityBtn = null;
      target.cityRv = null;
      target.notificationSc = null;
      editLlView.setOnClickListener(null);
      aboutFlView.setOnClickListener(null);
    }
  }
}
