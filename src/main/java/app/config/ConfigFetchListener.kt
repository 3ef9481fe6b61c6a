/*
 * Handles completion of the task that RemoteConfigLicense starts in init, and acts on that owner's
 * remoteConfig depending on the task's result.
 */
package app.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class ConfigFetchListener(val owner: RemoteConfigLicense) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.e()) {
            owner.remoteConfig.a()
        }
    }
}
