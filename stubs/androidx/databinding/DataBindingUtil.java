// Stand-in for androidx data binding's runtime (not served).
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public final class DataBindingUtil {
    /** Sets the activity's content and binds it through the app's binding mapper. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Binds only child 0; androidx also handles layouts that add several root views.
        return (T) new DataBinderMapperImpl().getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
