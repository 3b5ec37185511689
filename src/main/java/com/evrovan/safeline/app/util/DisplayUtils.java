/*
 * Converts density-independent units to pixels.
 */
package com.evrovan.safeline.app.util;

import android.content.Context;

public class DisplayUtils {

    /**
     * Rounds to whole pixels, e.g. 0.5 dp on a density of 3 gives 2.
     */
    public static int dipToPx(Context context, double dip) {
        // Adding 0.5 before truncation rounds half up for positive values.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
