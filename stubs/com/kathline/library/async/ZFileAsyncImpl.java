// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: a scan of the device's shared storage for files by suffix.
package com.kathline.library.async;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ZFileAsyncImpl {
    private final ZFileAsync.CallBack listener;

    public ZFileAsyncImpl(Context context, ZFileAsync.CallBack listener) {
        this.listener = listener;
    }

    /**
     * Walks the shared storage off the main thread, skipping hidden files and folders, and hands
     * the files whose suffix (without the dot, any case) is one of suffixes to the listener on the
     * main thread, newest first. With null suffixes every file matches.
     */
    public void start(String[] suffixes) {
        Set<String> wanted = null;
        if (suffixes != null) {
            wanted = new HashSet<>();
            for (String suffix : suffixes) {
                wanted.add(suffix.toLowerCase(Locale.ROOT));
            }
        }
        Set<String> filter = wanted;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), filter, found);
            found.sort((a, b) -> a.lastModified() != b.lastModified()
                    ? Long.compare(b.lastModified(), a.lastModified()) : a.compareTo(b));
            List<ZFileBean> beans = new ArrayList<>();
            for (File file : found) {
                beans.add(new ZFileBean(file));
            }
            main.post(() -> listener.invoke(beans));
        }, "zfile-scan").start();
    }

    private static void collect(File dir, Set<String> suffixes, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, suffixes, found);
            } else {
                int dot = name.lastIndexOf('.');
                String suffix = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
                if (suffixes == null || suffixes.contains(suffix)) {
                    found.add(child);
                }
            }
        }
    }
}
