package in.dortarix.ec.sdk.exceptions;

/**
 * A payment field holds a value that the transaction can't take.
 */
public class DortarixInvalidFieldException extends DortarixMissingFieldException {

    public DortarixInvalidFieldException(String message) {
        super(message);
    }
}
