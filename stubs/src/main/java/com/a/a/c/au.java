package com.a.a.c;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a saved crash report file: its stream, name and first lines.
 */
class au {
    private final File file;

    au(File file) {
        this.file = file;
    }

    InputStream a() {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String b() {
        return file.getName();
    }

    String[] c() {
        List<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(a()))) {
            String line;
            while (lines.size() < 3 && (line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return lines.toArray(new String[0]);
    }
}
