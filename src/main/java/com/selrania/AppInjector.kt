package com.selrania

interface AppInjector {
    fun inject(app: WhatsMonitorApplication)
}
