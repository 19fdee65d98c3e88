package net.cyteren.weather.clock.widget.dataremote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The weather and places web service. Its address is read here alone, from the system property
 * weather.service.url; runs and tests point it at this machine's stand-in.
 */
class WebService {
    static final String ADDRESS_PROPERTY = "weather.service.url";
    static final String DEFAULT_ADDRESS = "https://weather.example/v1";

    /**
     * GETs path + query (name/value pairs, encoded here) and returns the body; any status other
     * than 200 is an IOException.
     */
    static String get(String path, String... namesAndValues) throws IOException {
        StringBuilder url = new StringBuilder(System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS)).append(path);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
