// Stand-in for com.byoutline.secretsauce.utils.ViewUtils (secretsauce is not served here): the
// two helpers the app calls.
package com.byoutline.secretsauce.utils;

import android.content.Context;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows the view, or hides it with GONE. */
    public static void showView(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Density-independent pixels to pixels on this context's display. */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
