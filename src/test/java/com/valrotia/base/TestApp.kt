package com.valrotia.base

/** The app's Application base with empty set-up hooks, for tests of the layers under MyApplication. */
class TestApp : BaseApplication() {
    override fun shouldShowPolicy() = false
    override fun initSdks() {}
    override fun initBrowserConfig() {}
    override fun registerExcludedActivities() {}
    override fun onPostInit() {}
    override fun initDebugTools() {}
}
