/*
 * Factory whose create takes a type and key parameters and returns another factory.
 */
package crypto.factory;

import app.crypto.KeyParameters;

public interface PrimitiveFactory {
    PrimitiveFactory create(Class type, KeyParameters keyParameters);
}
