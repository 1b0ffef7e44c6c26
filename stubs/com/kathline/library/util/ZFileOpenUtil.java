// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: opening a file with the platform's viewer.
package com.kathline.library.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.kathline.library.common.ZFileTypeManage;

import java.io.File;

public final class ZFileOpenUtil {
    private ZFileOpenUtil() {
    }

    /**
     * Asks the device to show the file in an app that views its type, handing it over through the
     * app's file provider; a toast tells when no app can.
     */
    public static void open(String filePath, View view) {
        Context context = view.getContext();
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".zfileprovider", new File(filePath));
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, ZFileTypeManage.getTypeManager().getFileType(filePath).getMimeType())
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
