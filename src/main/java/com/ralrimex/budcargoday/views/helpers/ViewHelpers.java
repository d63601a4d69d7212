/*
 * Builds a GradientDrawable filled with one colour and rounded by one corner radius, for use as a
 * view background.
 */
package com.ralrimex.budcargoday.views.helpers;

import android.graphics.drawable.GradientDrawable;

public class ViewHelpers {
    static public GradientDrawable RoundedBackground (int color, float radius) {
        GradientDrawable shape =  new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }
}
