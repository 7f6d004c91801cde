// Stand-in for androidx data binding's runtime (not served).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/** Binds a layout's views to data. */
public abstract class ViewDataBinding {
    /**
     * Keeps nothing; androidx stores root as the binding's root view.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    /**
     * Puts the layout's views into bindings: the root at 0, a view tagged binding_N at N, and a
     * view whose id viewsWithIds holds at that index.
     */
    protected static void mapBindings(Object component, View view, Object[] bindings, SparseIntArray viewsWithIds,
                                      boolean isRoot) {
        Object tag = view.getTag();
        int index = viewsWithIds.get(view.getId(), -1);
        if (isRoot) {
            bindings[0] = view;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        } else if (index >= 0) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(component, group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static int getColorFromResource(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /** Rebinds at once. */
    protected void requestRebind() {
        // androidx instead posts the rebind to the next frame, so several changes rebind once.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
