/*
 * Turns dp into pixels with the display density of the context held by Utils, so Utils.init must
 * already have run.
 */
package com.zaltavia.utils

object DensityUtils {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * plus 0.5 gives 28.
     */
    fun dp2px(dp: Float): Int =
        (dp * Utils.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
}
