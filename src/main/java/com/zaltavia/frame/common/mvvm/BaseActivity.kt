package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zaltavia.frame.common.manager.AppManager
import com.zaltavia.utils.StatusBarUtils

/**
 * Base of the module's pages: sets the content view from getLayoutId, registers the page with
 * AppManager, then calls initData, initView and onPostCreate, in that order. A page whose
 * isImmersive() is true is laid under a transparent status bar.
 */
abstract class BaseActivity : FragmentActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initData()

    abstract fun initView()

    open fun onPostCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        if (isImmersive()) StatusBarUtils.transparencyBar(this)
        AppManager.getInstance().addActivity(this)
        initData()
        initView()
        onPostCreate()
    }

    fun finishPage() {
        finish()
    }

    override fun onDestroy() {
        AppManager.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
