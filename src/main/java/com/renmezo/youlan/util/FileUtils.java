/*
 * File helpers for naming, existence checks, deleting a file or a directory's contents, choosing
 * the cache directory, and writing a bitmap as a PNG there. getFile relies on getDiskCacheDir for
 * its location.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 路径里的文件名，不含扩展名
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names that only start with a dot intact: "photo.jpg" gives "photo",
        // "a.tar.gz" gives "a.tar", and ".nomedia" stays whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 删除一个文件
     */
    public static boolean deleteFiles(String path) {
        File file = new File(path);
        // Directories and missing paths return false without deleting anything.
        return file.isFile() && file.delete();
    }

    /**
     * 删除目录下的所有文件（含子目录），目录本身保留
     */
    public static void delAllFile(String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first, since File.delete cannot remove a non-empty
                // directory.
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }

    /**
     * 缓存目录下的文件：有外部缓存时用外部缓存
     */
    public static File getDiskCacheDir(Context context, String name) {
        // The external cache dir can be null when shared storage is unavailable, so the internal
        // cache is the fallback.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, name);
    }

    /**
     * 把图片存成缓存目录里的 png 文件
     */
    public static File getFile(Bitmap bitmap) {
        // Named by the current millisecond and placed in the directory chosen by getDiskCacheDir.
        File file = getDiskCacheDir(MyApplication.getContext(), System.currentTimeMillis() + ".png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is removed, so a failed write leaves nothing behind and the
            // caller gets null.
            file.delete();
            return null;
        }
        return file;
    }
}
