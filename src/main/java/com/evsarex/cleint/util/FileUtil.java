package com.evsarex.cleint.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files in the app's private files directory, and the external storage directory.
 */
public class FileUtil {

    public static boolean exists(Context context, String name) {
        return new File(context.getFilesDir(), name).exists();
    }

    /**
     * Replaces the private file name with data.
     */
    public static void write(Context context, String name, byte[] data) throws IOException {
        FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * The external storage (SD card) directory, or null when it is not mounted.
     */
    public static File getDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }
}
