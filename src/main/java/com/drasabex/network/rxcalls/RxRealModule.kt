package com.drasabex.network.rxcalls

class RxRealModule {

    internal fun provideDataService(): RxServerService = RxRealDataService()
}
