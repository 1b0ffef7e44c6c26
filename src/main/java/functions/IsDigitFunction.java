/*
 * Reports whether the text of the first argument parses as a double.
 */
package functions;

import org.json.JSONObject;

public class IsDigitFunction implements ParserFunction {

    @Override
    public Object call(JSONObject item, Object[] args) {
        return isDigit(item, args);
    }

    public Boolean isDigit(JSONObject item, Object[] args) {
        if (args == null || args.length <= 0) {
            return false;
        }
        try {
            // Double.parseDouble accepts forms such as "1e3", "-0.5" and "NaN", so these count as
            // digits, while "abc" does not.
            Double.parseDouble(String.valueOf(args[0]));
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
