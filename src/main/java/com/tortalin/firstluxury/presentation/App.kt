/*
 * Starts Koin once when the application process is created, passing the application context and
 * five module sets so their definitions can be injected across the app.
 */
package com.tortalin.firstluxury.presentation

import android.app.Application
import di.ClickModuleHolder
import di.FaqModuleHolder
import di.MediaModuleHolder
import app.di.ModuleHolder
import di.ShippingModuleHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // start Koin
        startKoin {
            androidContext(this@App)
            modules(
                ClickModuleHolder.module,
                ModuleHolder.module,
                MediaModuleHolder.module,
                FaqModuleHolder.module,
                ShippingModuleHolder.module
            )
        }
    }
}
