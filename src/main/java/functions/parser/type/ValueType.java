package functions.parser.type;

public enum ValueType implements ResultType {
    NUMBER,
    STRING,
    CONSTANT,
    VARIABLE,
    OPERATOR_RESULT,
    // A function call whose closing parenthesis has been read.
    METHOD_RESULT
}
