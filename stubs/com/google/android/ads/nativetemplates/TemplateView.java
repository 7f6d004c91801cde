// Stand-in for the native ad template view (not served): a plain view, empty with no fill.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        // Inflates no template, unlike the real view.
        super(context, attrs);
    }
}
