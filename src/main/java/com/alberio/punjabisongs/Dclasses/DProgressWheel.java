/*
 * A ProgressBar that has only the constructor used when inflating from XML, so it can be placed in
 * layouts but not built in code from a Context alone.
 */
package com.alberio.punjabisongs.Dclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning wheel of the progress row; the indeterminate ProgressBar does the spinning.
 */
public class DProgressWheel extends ProgressBar {
    public DProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
