package functions.parser.type;

/**
 * Operator symbols with their precedence: the higher binds tighter. QUESTION and COLON have none
 * (0) and are folded into ternaries after the binary operators.
 */
public enum OperatorTable implements ResultType {
    MULTI("*", 5),
    DIVISION("/", 5),
    MOD("%", 5),
    PLUS("+", 4),
    MINUS("-", 4),
    GT(">", 3),
    LT("<", 3),
    GT_EQ(">=", 3),
    LT_EQ("<=", 3),
    EQ("==", 3),
    NOT_EQ("!=", 3),
    DOUBLE_AMP("&&", 2),
    DOUBLE_BAR("||", 1),
    QUESTION("?", 0),
    COLON(":", 0);

    private final String value;
    private final int precedence;

    OperatorTable(String value, int precedence) {
        this.value = value;
        this.precedence = precedence;
    }

    public String getValue() {
        return value;
    }

    public int getPrecedence() {
        return precedence;
    }

    /**
     * The operator written as symbol, or null.
     */
    public static OperatorTable lookup(String symbol) {
        for (OperatorTable o : values()) {
            if (o.value.equals(symbol)) {
                return o;
            }
        }
        return null;
    }

    public static boolean isOperator(ResultType type) {
        return type instanceof OperatorTable;
    }
}
