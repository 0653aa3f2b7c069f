// Stand-in for the layer library's dialog layer (outside code that no registry serves): a plain
// android.app.Dialog that shows a layout at a gravity, with a dim and a background colour.
package per.goweii.anylayer

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

class f(context: Context) : j() {

    /** Where the layer slides in from. */
    enum class a_2 { BOTTOM }

    private val dialog = Dialog(context)
    private val window = dialog.window!!
    private var layoutId = 0
    private var binder: j.c_2? = null

    fun a(layoutId: Int) = apply { this.layoutId = layoutId }

    fun c(outsideCloses: Boolean) = apply { dialog.setCanceledOnTouchOutside(outsideCloses) }

    fun b(dimAmount: Float) = apply { window.setDimAmount(dimAmount) }

    fun a(anim: a_2) = apply { window.setWindowAnimations(android.R.style.Animation_InputMethod) }

    fun c(gravity: Int) = apply { window.setGravity(gravity) }

    fun e(color: Int) = apply { window.setBackgroundDrawable(ColorDrawable(color)) }

    fun j(backCloses: Boolean) = apply { dialog.setCancelable(backCloses) }

    fun a(binder: j.c_2) = apply { this.binder = binder }

    fun T_() {
        dialog.setContentView(layoutId)
        window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.show()
        binder?.bindData(this)
    }

    override fun g(id: Int): View = dialog.findViewById(id)

    override fun F() {
        dialog.dismiss()
    }
}
