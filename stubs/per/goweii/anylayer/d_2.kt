// Stand-in for the layer library's entry point (outside code that no registry serves): b makes a
// dialog layer.
package per.goweii.anylayer

import android.content.Context

object d_2 {

    @JvmStatic
    fun b(context: Context): f = f(context)
}
