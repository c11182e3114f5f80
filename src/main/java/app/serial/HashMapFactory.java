/*
 * Function0 that returns a new, empty SerializerCache on each call.
 */
package app.serial;

import kotlin.jvm.functions.Function0;

public final class HashMapFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new SerializerCache();
    }
}
