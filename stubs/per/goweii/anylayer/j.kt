// Stand-in for the layer library's base layer (outside code that no registry serves): g finds a view
// in the shown layer, F closes it, and a c_2 binds the layer's views once it shows.
package per.goweii.anylayer

import android.view.View

abstract class j {

    interface c_2 {
        fun bindData(holder: j)
    }

    abstract fun g(id: Int): View

    abstract fun F()
}
