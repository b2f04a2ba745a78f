/*
 * Converts dp values to pixels for the current screen.
 */
package com.lorronex.quanqiuqihuokaihu.ui.web.webUtils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpValue) {
        // Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // and (int)(27.5 + 0.5) gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
