// Stand-in for com.byoutline.secretsauce.views.CustomFontTextView (secretsauce is not served
// here): a plain TextView with the constructors layouts inflate. No custom font is loaded.
package com.byoutline.secretsauce.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontTextView extends TextView {
    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
