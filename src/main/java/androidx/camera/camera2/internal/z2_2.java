/*
 * Holds the single a3_2 reference passed in at construction.
 */
package androidx.camera.camera2.internal;

public final class z2_2 {
    public final a3_2 a;

    public z2_2(a3_2 cameraInstance) {

        this.a = cameraInstance;
    }
}
