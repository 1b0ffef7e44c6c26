package app.expr.parser;

/**
 * Character classes of the tokenizers. The end-of-input sentinel (char 26) is in none of them.
 */
public class CharClassifier {

    private static final String OPERATOR_CHARS = "+-*/%=!<>&|?:";

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c);
    }

    public static boolean isOperatorChar(char c) {
        return OPERATOR_CHARS.indexOf(c) > -1;
    }
}
