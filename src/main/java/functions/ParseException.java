/*
 * Unchecked exception that carries the unparsable expression text and the underlying cause.
 */
package functions;

public class ParseException extends RuntimeException {

    public ParseException(String expression, Throwable cause) {
        super("Unable to parse expression:" + expression, cause);
    }

}
