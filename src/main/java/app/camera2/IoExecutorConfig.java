/*
 * Declares the option key under which an I/O Executor is stored and later looked up in a
 * ReadableConfig.
 */
package app.camera2;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ReadableConfig {

    // Option Declarations:
    // *********************************************************************************************

    Config.Option<Executor> IO_EXECUTOR_OPTION =
            Config.Option.create("camerax.core.io.ioExecutor", Executor.class);
}
