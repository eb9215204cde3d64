package cn.belviria.mcb;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps error reports: each one is a stack trace appended to errorlog.txt in the app's files dir.
 */
public class AppError {
    public static final String LOG_FILE = "errorlog.txt";

    public static void saveErrorLog(Exception e) {
        Context context = MyApplication.getInstance();
        if (context == null || e == null) {
            return;
        }
        File file = new File(context.getFilesDir(), LOG_FILE);
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println("---- " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            e.printStackTrace(writer);
        } catch (IOException ignored) {
            // Nowhere left to report to.
        }
    }
}
