package app.vision;

/** A barcode found in an image. */
public abstract class Barcode {
}
