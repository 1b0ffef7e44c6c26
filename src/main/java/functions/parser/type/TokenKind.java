package functions.parser.type;

public enum TokenKind implements ResultType {
    // A function name whose argument list is still open.
    METHOD
}
