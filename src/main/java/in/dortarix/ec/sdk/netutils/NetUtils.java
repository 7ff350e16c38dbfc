/*
 * Sends POST requests and packs each answer into a DortarixHttpResponse. postForm URL-encodes a
 * parameter map as the body, and postUrl posts an empty body. Both go through post, which applies
 * the current timeouts, turns redirects off, writes the body and reads either the normal or the
 * error stream. Each call opens and disconnects its own connection. The only state shared between
 * calls is the two timeouts.
 */
package in.dortarix.ec.sdk.netutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts to the payment API over HttpURLConnection. Redirects are not followed, so a 302's
 * Location header reaches the caller.
 */
public class NetUtils {

    /**
     * Both timeouts are in milliseconds and are read at each post, so a setter call affects only
     * later requests.
     */
    private int connectTimeout;
    private int readTimeout;

    public NetUtils(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public void setConnectionTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public DortarixHttpResponse postForm(URL url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Pairs follow the map's iteration order and are joined with '&'. A null value is sent
        // empty, so {a=x, b=null} becomes "a=x&b=".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return post(url, form.toString().getBytes(StandardCharsets.UTF_8));
    }

    public DortarixHttpResponse postUrl(URL url) throws IOException {
        // The empty body is still sent with the form content type.
        return post(url, new byte[0]);
    }

    private DortarixHttpResponse post(URL url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            // With redirects off, a 302 comes back as its own code with its Location header
            // instead of the target page.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The output stream is closed before getResponseCode, so the request is complete
            // before the answer is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream on codes of 400 and up, so their body
            // comes from the error stream. That stream can be null, which leaves the payload
            // empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        payload.write(buffer, 0, n);
                    }
                }
            }
            // The headers are read here, before the finally block disconnects.
            return new DortarixHttpResponse(code, payload.toString("UTF-8"), connection.getHeaderFields());
        } finally {
            // Disconnect runs on success and on any IOException thrown above.
            connection.disconnect();
        }
    }
}
