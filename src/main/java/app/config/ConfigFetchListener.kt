package app.config

import c.e.a.a.i.c_2
import c.e.a.a.i.h_2

internal class ConfigFetchListener(val owner: RemoteConfigLicense) : c_2<Void> {
    override fun a(task: h_2<Void>) {
        // The owner's config is touched only when this task check passes; otherwise nothing
        // happens.
        if (task.e()) {
            owner.remoteConfig.a()
        }
    }
}
