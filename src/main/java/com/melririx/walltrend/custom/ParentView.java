/*
 * A LinearLayout that fills its parent in both directions when it is created in code; when it is
 * inflated from XML it keeps whatever layout params the inflater supplies.
 */
package com.melririx.walltrend.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ParentView extends LinearLayout {
    public ParentView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
