package app.camera2;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.l1_2;

import java.util.concurrent.Executor;

/**
 * Option key is "camerax.core.io.ioExecutor", with value type Executor.
 */
public interface IoExecutorConfig extends l1_2 {

    // Option Declarations:
    // *********************************************************************************************

    c_2 IO_EXECUTOR_OPTION =
            new c_2("camerax.core.io.ioExecutor", Executor.class, null);
}
