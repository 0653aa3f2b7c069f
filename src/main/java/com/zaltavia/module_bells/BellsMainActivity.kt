package com.zaltavia.module_bells

import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_bells.fragment.HomeFragment

@Route(path = "/moduleCoreBells/MainActivity", name = "铃声首页")
class BellsMainActivity : BaseActivity() {

    var transaction: FragmentTransaction? = null

    override fun getLayoutId(): Int = R.layout.bells_activity_main

    override fun isImmersive(): Boolean = false

    override fun initData() {
        // The transaction begun here is committed only in initView. If it is still null there, no
        // fragment is added, as when the home fragment was restored.
        if (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.canonicalName) == null) {
            transaction = supportFragmentManager.beginTransaction()
        }
    }

    override fun initView() {
        transaction?.add(
            R.id.frame_content,
            HomeFragment.newInstance(),
            HomeFragment::class.java.canonicalName
        )?.commit()
    }

}
