/*
 * Maps a layout id to its binding: the activity_more layout gets a TipItemBindingImpl over the
 * given view, and any other id gets null.
 */
package androidx.databinding;

import android.view.View;

import app.shop.binding.TipItemBindingImpl;

import com.norvalin.hypertipsbetting.R;

/** The app's binding mapper, as data binding's build step would generate it. */
public final class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_more) {
            return new TipItemBindingImpl(component, view);
        }
        return null;
    }
}
