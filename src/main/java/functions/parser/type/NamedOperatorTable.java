package functions.parser.type;

/**
 * The words that KeywordNode takes; case is ignored, as KeywordNode ignores it.
 */
public enum NamedOperatorTable {
    TRUE,
    FALSE,
    NULL;

    public static NamedOperatorTable lookup(String name) {
        for (NamedOperatorTable o : values()) {
            if (o.name().equalsIgnoreCase(name)) {
                return o;
            }
        }
        return null;
    }
}
