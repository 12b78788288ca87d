package com.jalnenex.shakeface.util;

import java.io.File;

/**
 * Removes files from directories
 *
 */
public final class FileCleaner {

    /**
     * Clears all files from the directory.
     */
    public final void clearDirectoryAsync(String path) {
        // Each call starts its own thread. DirClearTask recreates the directory after clearing it.
        new Thread(new DirClearTask(this, path)).start();
    }

    /**
     * Deletes contents depth first, then the directory itself. A path that is not a directory is
     * left alone.
     */
    final void clearDirectory(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File childFile = new File(dir, children[i]);
                if (childFile.isDirectory()) {
                    clearDirectory(childFile);
                    childFile.delete();
                } else {
                    // do not delete .nomedia
                    if (!childFile.getName().startsWith(".nomedia")) {
                        childFile.delete();
                    }
                }
            }

            // and finally delete this folder
            dir.delete();
        }
    }
}
