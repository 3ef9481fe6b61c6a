package valntmp;

import androidx.work.Data;
import androidx.work.WorkerParameters;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

class ValnTmpParams {
    static WorkerParameters of(Data input, Executor executor) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, executor, null, null, null, null);
    }
}
