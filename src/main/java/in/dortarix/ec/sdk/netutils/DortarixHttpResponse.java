/*
 * Holds, in final fields, what NetUtils.post read from one exchange: the status code, the body
 * decoded as UTF-8 (the error body for codes 400 and up) and the header map.
 */
package in.dortarix.ec.sdk.netutils;

import java.util.List;
import java.util.Map;

/**
 * An HTTP answer: its status, its body and its headers.
 */
public class DortarixHttpResponse {

    public final int responseCode;
    public final String responsePayload;
    public final Map<String, List<String>> headers;

    public DortarixHttpResponse(int responseCode, String responsePayload, Map<String, List<String>> headers) {
        this.responseCode = responseCode;
        this.responsePayload = responsePayload;
        this.headers = headers;
    }
}
