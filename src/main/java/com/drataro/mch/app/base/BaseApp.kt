/*
 * onCreate stores the application context in a static field and registers the app as its own
 * lifecycle listener. Each activity is then added to a shared list when it is created and removed
 * when it is destroyed, and finishActivitiesExcept reads that list.
 */
package com.drataro.mch.app.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Keeps the application context for the util objects and tracks the living activities.
 */
class BaseApp : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        lateinit var context: Context

        private val activities = ArrayList<Activity>()

        fun finishActivitiesExcept(cls: Class<*>) {
            // filter copies the list first, so removals made in onActivityDestroyed cannot disturb
            // this loop. Subclasses of cls are finished too, because only the exact class is
            // compared.
            activities.filter { it.javaClass != cls }.forEach { it.finish() }
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
