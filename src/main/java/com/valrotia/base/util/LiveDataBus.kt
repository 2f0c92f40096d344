/*
 * Keeps one shared MutableLiveData per string key, so separate components can post and observe by
 * name. Entries are created lazily and reused for the life of the process. A non-sticky entry
 * calls super.observe and then uses reflection to copy LiveData's private version counter into the
 * new observer's wrapper. As a result, that observer gets only values posted after it registered.
 */
package com.valrotia.base.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap

//L数据总线
object LiveDataBus {
    private val busMap = lazy { HashMap<String, BusMutableLiveData<Any>>() }

    fun getBusMap(): MutableMap<String, BusMutableLiveData<Any>> = busMap.value

    @Synchronized
    fun <T> getLiveData(key: String, type: Class<T>,isStick:Boolean = false): BusMutableLiveData<T> =
        if (getBusMap().containsKey(key)) {
            getBusMap()[key] as BusMutableLiveData<T>
        } else {
            getBusMap()[key] = BusMutableLiveData(isStick)
            getBusMap()[key] as BusMutableLiveData<T>
        }


    class BusMutableLiveData<T>(var stick:Boolean)  : MutableLiveData<T>() {
        fun syncObserverVersion(observer: Observer<in T>) {
            //同步mObservers数组中的observer.mLastVersion == LiveData.mVersion
            //获取 mObservers数组
            val mObservers = LiveData::class.java.getDeclaredField("mObservers")
            //把可访问性设置成true
            mObservers.isAccessible = true
            //得到LiveData中的mObservers对象
            val mSafeIterableMap = mObservers.get(this)
            //获取到SafeIterableMap的get函数
            val get = mSafeIterableMap!!.javaClass.getDeclaredMethod("get", Any::class.java)
            //把可访问性设置成true
            get.isAccessible = true
            //调用get函数得到observerWraper
            val entry = get.invoke(mSafeIterableMap, observer)
            //获取到entry的 value值
            var observeWraper: Any? = null
            if (entry is Map.Entry<*, *>) observeWraper = entry.value
            // The entry is null when the observer is not in mObservers, for example when
            // super.observe skipped registration.
            if (observeWraper == null) throw NullPointerException("observerWraper is null")
            //获取到entry的 value值 对象的父亲类 。ObserverWraper
            val findObserverClass: Class<*> = observeWraper.javaClass.superclass
            val mLastVersion = findObserverClass.getDeclaredField("mLastVersion")
            //把可访问性设置成true
            mLastVersion.isAccessible = true
            //获取LiveData中的mVersion
            val mVersion = LiveData::class.java.getDeclaredField("mVersion")
            //也把可访问性设置成true
            mVersion.isAccessible = true
            val version = mVersion.get(this)
            //把mVersion的值 赋值给 mLastVersion
            mLastVersion[observeWraper] = version
        }


        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // The wrapper exists only after super.observe, so the sync must come second.
            super.observe(owner, observer)
            //不响应在注册前发生的数据变化
            if (!stick) syncObserverVersion(observer)
        }
    }

}
