/*
 * An AppCompatImageView that adds only the two-argument constructor, which XML inflation calls.
 */
package com.valtedor.frame.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class My_Imageview extends AppCompatImageView {

    public My_Imageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
