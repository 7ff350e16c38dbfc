package in.dortarix.ec.sdk.exceptions;

import java.util.Collection;

/**
 * A payment lacks fields that the transaction needs.
 */
public class DortarixMissingFieldException extends RuntimeException {

    public DortarixMissingFieldException(String field) {
        super(field);
    }

    public DortarixMissingFieldException(Collection<String> fields) {
        super("Missing fields: " + fields);
    }
}
