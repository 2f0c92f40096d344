/*
 * Keeps a process-wide Application reference that other code can read without a Context.
 */
package com.valrotia.base

import android.app.Application

abstract class BaseApplication : RootApp() {
    init {
        // The reference is set during construction, before onCreate runs.
        setInstance(this)
    }

    companion object{
        private lateinit var instance:Application
        fun getInstance(): Application {
            // Reading before anything is set throws UninitializedPropertyAccessException.
            return instance
        }
        fun setInstance(ins: Application){
            instance = ins
        }
    }

    override fun onCreate() {
        super.onCreate()
    }
}
