/*
 * Unchecked exception whose message appends the offending area after ",problem area:".
 */
package functions;

public class ProblemAreaException extends RuntimeException {

    public ProblemAreaException(String message, String problemArea) {
        super(message + ",problem area:" + problemArea);
    }

}
