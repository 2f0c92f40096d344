/*
 * Gives each widget subclass one lazily built RemoteViews and a fixed update path. onUpdate
 * returns early if the context, manager or ids are null. Otherwise it creates the views from
 * getLayoutId and then calls updateDefaultWidget, which subclasses override to fill and push them.
 * onReceive lets the framework dispatch the broadcast first, then calls the onReceive12 hook.
 */
package com.melririx.clockz.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

abstract class BaseWidgetProvider : AppWidgetProvider() {
    abstract fun getLayoutId(): Int

    @JvmField
    protected var remoteViews: RemoteViews? = null

    /**
     * The views are built only while the field is null, so repeated updates on the same instance
     * reuse them and keep any text set earlier.
     */
    private fun createRemoteViews(context: Context) {
        if (remoteViews == null) {
            remoteViews = RemoteViews(context.packageName, getLayoutId())
        }
    }

    fun getRemoteViews(): RemoteViews? {
        return remoteViews
    }

    fun setRemoteViews(remoteViews: RemoteViews?) {
        this.remoteViews = remoteViews
    }

    /**
     * Hook for subclasses, called after onReceive().
     */
    open fun onReceive12(
        context: Context?,
        intent: Intent?
    ) {
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // The framework call here routes update broadcasts to onUpdate, so that runs before the
        // hook.
        super.onReceive(context, intent)
        onReceive12(context, intent)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetManager == null || appWidgetIds == null || context == null) {
            return
        }
        // This must run before updateDefaultWidget so that subclasses find remoteViews non-null.
        createRemoteViews(context)
        updateDefaultWidget(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Does nothing by default; subclasses fill in the widget content.
     */
    open fun updateDefaultWidget(
        ctx: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
    }
}
