/*
 * Maps a method name to a new ParserFunction instance and runs a parsed MethodResult call through
 * it.
 */
package functions;

import android.text.TextUtils;

import functions.parser.MethodResult;

public class FunctionLookup {
    public static ParserFunction lookup(String methodName) {
        if (TextUtils.isEmpty(methodName))
            return null;

        // Names are matched case-sensitively, an unknown name returns null, and each lookup
        // creates a fresh instance.
        switch (methodName) {
            case "find":
                return new FindFunction();
            case "exist":
                return new ExistFunction();
            case "translate":
                return new TranslateFunction();
            case "isDigit":
                return new IsDigitFunction();
            default:
                return null;
        }
    }

    public static Object evaluate(MethodResult call) {
        if (call == null)
            return null;
        ParserFunction function = lookup(call.getMethodName());
        if (function == null)
            return null;
        // No item is passed here, so a translate call reached this way returns its fallback or
        // null, never a translated text.
        return function.call(null, call.getArgs());
    }
}
