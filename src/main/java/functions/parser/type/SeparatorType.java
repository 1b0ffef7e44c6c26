/*
 * Lists the parser's separator kinds, the opening parenthesis and the comma, each holding its
 * written symbol.
 */
package functions.parser.type;

public enum SeparatorType implements ResultType {
    LEFT_PAREN("("),
    COMMA(",");

    private final String value;

    SeparatorType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static boolean isSeparator(ResultType type) {
        return type instanceof SeparatorType;
    }
}
