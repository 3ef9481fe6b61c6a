/*
 * A Dagger component over the session, analytics and network modules, whose inject method fills
 * SplashActivity's @Inject fields.
 */
package com.selrania.splash

import app.analytics.AnalyticsFactory
import com.drasabex.network.rxcalls.RxRealModule
import com.selrania.session.SessionServiceFactory

import dagger.Component

@Component(modules = [(SessionServiceFactory::class), (AnalyticsFactory::class), (RxRealModule::class)])
interface SplashInjector {

  fun inject(target: SplashActivity)
}
