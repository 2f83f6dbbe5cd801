/*
 * Dumps the device log once through the logcat command and keeps only lines containing this
 * process's id, returning them joined in a StringBuilder for MCHelp's error report.
 */
package com.dorvavo.magclonerbase.mcutils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class LogCatReport {

    private static final String TAG = LogCatReport.class.getCanonicalName();

    /**
     * Computed once when the class loads, as the decimal process id that is matched against each
     * log line.
     */
    private static final String processId = Integer.toString(android.os.Process.myPid());

    public static StringBuilder getLog() {
        final StringBuilder log = new StringBuilder();
        BufferedReader reader = null;
        try {
            // The -d flag makes logcat print the buffer and exit, so readLine reaches end of
            // stream; threadtime puts the pid on each line.
            String[] command = new String[]{"logcat", "-d", "-v", "threadtime"};
            Process process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                // Only keep lines belonging to this process
                if (line.contains(processId)) {
                    // Each kept line is preceded by a newline, so a non-empty result starts with
                    // one.
                    log.append("\n");
                    log.append(line);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "getLog failed", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On IOException whatever was read so far is returned, possibly empty but never null.
        return log;
    }
}
