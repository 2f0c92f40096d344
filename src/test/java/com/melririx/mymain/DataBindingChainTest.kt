package com.melririx.mymain

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melririx.mymain.databinding.ActivityMainBinding
import com.melririx.wallpaperstatic.databinding.FragmentWalletStaticBinding
import com.melririx.wallpaperstatic.databinding.FragmentWalletStaticBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingChainTest {
    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))

    @Test
    fun aScreenBindsItsViewsThroughTheAppMapper() {
        val binding = FragmentWalletStaticBinding.inflate(inflater)

        assertTrue(binding is FragmentWalletStaticBindingImpl)
        assertEquals(com.melririx.wallpaperstatic.R.id.tvTitle, binding.tvTitle.id)
        assertEquals(com.melririx.wallpaperstatic.R.id.viewPager, binding.viewPager.id)
        assertEquals(com.melririx.wallpaperstatic.R.id.ivMy, binding.ivMy.id)
        assertNull(binding.root.tag)
        assertSame(binding, DataBindingUtil.bind<ViewDataBinding>(binding.root))
    }

    @Test
    fun activityMainIsMymainsBindingThoughThreeModulesNameIt() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_main, null, false)

        assertTrue(binding is ActivityMainBinding)
        assertEquals(R.ViewIds.navBar, (binding as ActivityMainBinding).navBar.id)
    }
}
