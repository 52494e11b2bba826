/*
 * A small stand-in for the StyleableToast library (not served on Maven), written from its callers
 * in this project: a plain Toast, styled (text colour, rounded coloured background) where the
 * platform still lets an app style a text toast's view.
 */
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {

    public static class Builder {
        private final Context context;
        private String text = "";
        private int textColor = Color.WHITE;
        private int cornerRadius = 0;
        private int backgroundColor = Color.DKGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Corner radius in dp.
         */
        public Builder cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public void show() {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            // Since Android 11 a text toast has no view the app can style: it is shown plain.
            View view = toast.getView();
            if (view != null) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(backgroundColor);
                background.setCornerRadius(cornerRadius * context.getResources().getDisplayMetrics().density);
                view.setBackground(background);
                TextView message = view.findViewById(android.R.id.message);
                if (message != null) {
                    message.setTextColor(textColor);
                }
            }
            toast.show();
        }
    }
}
