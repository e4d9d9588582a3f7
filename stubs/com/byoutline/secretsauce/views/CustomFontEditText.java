// Stand-in for com.byoutline.secretsauce.views.CustomFontEditText (secretsauce is not served
// here): a plain EditText with the constructors layouts inflate. No custom font is loaded.
package com.byoutline.secretsauce.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomFontEditText extends EditText {
    public CustomFontEditText(Context context) {
        super(context);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
