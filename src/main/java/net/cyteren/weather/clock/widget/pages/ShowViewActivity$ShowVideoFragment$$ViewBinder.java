/*
 * Binds the fragment's cover image and video view fields from a view source and clears them again
 * on unbind. bind looks up each view as required, casts it into its field, and returns an unbinder
 * that remembers the fragment. That unbinder nulls both fields once and throws if called a second
 * time.
 */
package net.cyteren.weather.clock.widget.pages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class ShowViewActivity$ShowVideoFragment$$ViewBinder<T extends ShowViewActivity.ShowVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.coverIv = finder.castView(finder.findRequiredView(source, R.id.coverIv, "field 'coverIv'"), R.id.coverIv, "field 'coverIv'");
    target.videoV = finder.castView(finder.findRequiredView(source, R.id.videoV, "field 'videoV'"), R.id.videoV, "field 'videoV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShowViewActivity.ShowVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks a finished unbind, so a second call fails instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.coverIv = null;
      target.videoV = null;
    }
  }
}
