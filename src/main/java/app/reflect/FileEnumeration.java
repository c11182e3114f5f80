/*
 * Enumerates absolute path strings gathered once at construction: the start path itself, then the
 * plain files under it, and in deep mode also each subdirectory and its contents. Changes on disk
 * after construction are not seen, and a start path that does not exist gives an empty
 * enumeration.
 */
package app.reflect;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class FileEnumeration implements Enumeration<String> {

    public List<String> paths = new ArrayList<>();
    public Iterator<String> iterator;

    public FileEnumeration(final String startPath){
        final File currentDir = new File(startPath);
        if (currentDir.exists()){
            // Shallow mode keeps only plain files directly inside the start directory;
            // subdirectory paths are left out entirely.
            collect(currentDir, false);
        }
        iterator = paths.iterator();
    }

    public FileEnumeration(final String startPath, final boolean deep){
        final File currentDir = new File(startPath);
        if (currentDir.exists()){
            collect(currentDir, deep);
        }
        iterator = paths.iterator();
    }

    /**
     * Uses the given list itself; changing it during iteration can make the iterator throw
     * ConcurrentModificationException.
     */
    public FileEnumeration(final List<String> paths){
        this.paths = paths;
        iterator = paths.iterator();
    }

    private void collect(final File currentDir, final boolean deep){
        paths.add(currentDir.getAbsolutePath());
        final File[] files = currentDir.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, so such a path
        // contributes only itself.
        if (files == null){
            return;
        }
        for(final File f : files){
            if (f.isDirectory()){
                if(deep){
                    collect(f, true);
                }
            }else {
                paths.add(f.getAbsolutePath());
            }
        }
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    @Override
    public String nextElement() {
        return iterator.next();
    }
}
