/*
 * Registers an ARouter route for a screen with one button; tapping the button asks ARouter to
 * build and navigate to a different route path, passing no extras.
 */
package com.melririx.modelmain

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The path registered here differs from the path navigated to in the companion, so this screen
 * only forwards elsewhere.
 */
@Route(path = "/vip/MainActivity")
class MainActivity1 : AppCompatActivity() {

    companion object {
        fun navigateToMainActivity(view: View) {
            ARouter.getInstance().build("/main/MainActivity")
                .navigation()
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main1)
        findViewById<Button>(R.ResourceIds.bt).setOnClickListener { navigateToMainActivity(it) }
    }
}
