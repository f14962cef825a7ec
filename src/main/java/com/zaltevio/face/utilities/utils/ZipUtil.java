/*
 * Streams a zip archive entry by entry into a destination directory, creating the directory and
 * any folders on the way. Every entry's canonical path is checked against the destination before
 * anything is written.
 */
package com.zaltevio.face.utilities.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.io.FileInputStream;

public class ZipUtil {
    /**
     * 把zip文件解压到目标目录, 已有的文件被覆盖
     */
    public static void extractFolder(String zipFile, String destination) throws IOException {
        File destDir = new File(destination);
        destDir.mkdirs();
        // The trailing separator stops a sibling such as dest2 from passing the prefix check for
        // dest.
        String destPath = destDir.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entry names resolve against the destination, so a name like "../x" canonicalizes
                // outside it and is rejected. Files extracted before the rejection stay on disk.
                File target = new File(destDir, entry.getName());
                // 不允许解压到目标目录之外
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created because an entry may come before its directory entry,
                // or have none.
                target.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(target, false);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    // read returns -1 at the end of the current entry, not the end of the archive.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            // Closing the zip stream also closes the underlying file stream.
            zip.close();
        }
    }
}
