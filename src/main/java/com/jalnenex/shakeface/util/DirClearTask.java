/*
 * Runnable that FileCleaner.clearDirectoryAsync starts on a new thread to clear one directory
 * path.
 */
package com.jalnenex.shakeface.util;

import java.io.File;

final class DirClearTask implements Runnable {
    final FileCleaner owner;
    final String path;

    DirClearTask(FileCleaner owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        File f = new File(path);
        owner.clearDirectory(f);

        // clearDirectory ends by deleting the directory itself, so mkdir makes it exist again.
        new File(path).mkdir();
    }
}
