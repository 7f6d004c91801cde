// Stand-in for androidx data binding's runtime (not served).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Unlike androidx, null against empty text still calls setText.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
