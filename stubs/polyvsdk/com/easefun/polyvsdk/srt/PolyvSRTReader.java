/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: SubRip (.srt) reader */
package com.easefun.polyvsdk.srt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolyvSRTReader {
    private static final Pattern TIMES = Pattern.compile(
            "(\\d+):(\\d{2}):(\\d{2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{1,3})");

    private PolyvSRTReader() {
    }

    public static PolyvSRTItemList readFromUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    public static PolyvSRTItemList readFromFile(String path) throws IOException {
        return read(new FileInputStream(path));
    }

    /** Parses numbered blocks "start --> end" followed by text lines, up to a blank line. */
    private static PolyvSRTItemList read(InputStream in) throws IOException {
        PolyvSRTItemList items = new PolyvSRTItemList();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = TIMES.matcher(line);
                if (!m.find()) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
                    text.append(text.length() == 0 ? "" : "\n").append(line);
                }
                items.add(new PolyvSRTItemVO(millis(m, 1), millis(m, 5), text.toString()));
            }
        } finally {
            reader.close();
        }
        return items;
    }

    private static int millis(Matcher m, int group) {
        String ms = (m.group(group + 3) + "00").substring(0, 3);
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60
                + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(ms);
    }
}
