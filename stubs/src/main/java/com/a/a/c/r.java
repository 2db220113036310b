package com.a.a.c;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Crashlytics core: keeps throwables as report files under the app's files
 * folder and, when started, hands the reports of an earlier run to the crash service (here a
 * stand-in that reads, logs and deletes each), all on its one background thread.
 */
public class r {
    private final File reports;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public r(Context context) {
        this.reports = new File(context.getFilesDir(), "crash-reports");
    }

    /**
     * Saves the throwable as a report.
     */
    public void a(Throwable throwable) {
        final StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        executor.submit(new t(this, new Callable() {
            @Override
            public Object call() throws Exception {
                reports.mkdirs();
                File file = File.createTempFile("report-", ".txt", reports);
                FileWriter writer = new FileWriter(file);
                try {
                    writer.write(text.toString());
                } finally {
                    writer.close();
                }
                return file;
            }
        }));
    }

    /**
     * Hands each saved report on to the crash service.
     */
    public void a() {
        executor.submit(new t(this, new Callable() {
            @Override
            public Object call() throws Exception {
                File[] files = reports.listFiles();
                if (files != null) {
                    for (File file : files) {
                        send(new w(new au(file)));
                    }
                }
                return null;
            }
        }));
    }

    /**
     * The crash-service stand-in: reads the report, logs it and deletes it.
     */
    private void send(a.a.a.a.a.e.i report) throws Exception {
        InputStream in = report.a();
        long size = 0;
        try {
            while (in.read() != -1) {
                size++;
            }
        } finally {
            in.close();
        }
        Log.i("CrashlyticsCore", "Report " + report.b() + " sent (" + size + " bytes): " + Arrays.toString(report.c()));
        new File(reports, report.b()).delete();
    }
}
