// Stand-in for com.yarolegovich.lovelydialog.LovelyStandardDialog (lovely-dialog is not served
// here): a builder for an AlertDialog whose view is made in code, a strip in the top colour
// holding the icon, then the title, the message and an OK button in the buttons colour that runs
// its listener and dismisses the dialog.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Each setter only stores its value and returns the builder, so calls can be chained; nothing is
 * built until show(). Any colour, icon or button text left at 0, or a title or message left null,
 * is skipped rather than drawn.
 */
public class LovelyStandardDialog {
    private final Context context;
    private int topColorRes;
    private int buttonsColorRes;
    private int iconRes;
    private CharSequence title;
    private CharSequence message;
    private int positiveTextRes;
    private View.OnClickListener positiveListener;

    public LovelyStandardDialog(Context context) {
        this.context = context;
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        topColorRes = colorRes;
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        buttonsColorRes = colorRes;
        return this;
    }

    public LovelyStandardDialog setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public LovelyStandardDialog setTitle(int titleRes) {
        title = context.getString(titleRes);
        return this;
    }

    public LovelyStandardDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public LovelyStandardDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        positiveTextRes = textRes;
        positiveListener = listener;
        return this;
    }

    public Dialog show() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        FrameLayout top = new FrameLayout(context);
        top.setPadding(pad, pad, pad, pad);
        if (topColorRes != 0) {
            top.setBackgroundColor(ContextCompat.getColor(context, topColorRes));
        }
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            top.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        content.addView(top);

        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(pad, pad, pad, 0);
            content.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setPadding(pad, pad, pad, 0);
            content.addView(messageView);
        }
        if (positiveTextRes != 0) {
            Button positive = new Button(context);
            positive.setText(positiveTextRes);
            if (buttonsColorRes != 0) {
                positive.setTextColor(ContextCompat.getColor(context, buttonsColorRes));
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END;
            content.addView(positive, params);
        }

        ScrollView root = new ScrollView(context);
        root.addView(content);
        dialog.setView(root);
        dialog.show();
        return dialog;
    }
}
