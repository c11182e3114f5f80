/*
 * Declares turning one File into another and deleting a given file.
 */
package app.files;

import java.io.File;
import java.io.IOException;

public interface FileResolver {

   File resolveFile(File uri) throws IOException;

   boolean deleteFile(File file);
}
