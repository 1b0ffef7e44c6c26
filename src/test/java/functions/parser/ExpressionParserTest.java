/*
 * Tests ExpressionParser, which parses a text once and then evaluates it against a JSONObject that
 * supplies its variables. The tests cover precedence and grouping, null results, number types, the
 * built-in functions and rejected text. assertEquals compares boxed values, so the result type
 * matters as well as the value: 14 must be an Integer and 3.5f a Float.
 */
package functions.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import functions.ParseException;

import org.json.JSONObject;
import org.junit.Test;

public class ExpressionParserTest {

    private static Object eval(String expression, String json) throws Exception {
        return ExpressionParser.parse(expression).evaluate(new JSONObject(json));
    }

    private static Object eval(String expression) throws Exception {
        return eval(expression, "{}");
    }

    @Test
    public void evaluatesAgainstJsonVariables() throws Exception {
        ExpressionParser parser = ExpressionParser.parse("item.price * item.count >= 100 && name != 'x' ? 'big' : 'small'");
        // 25 * 4 = 100 meets >= 100 and 'tv' != 'x', so the result is 'big'. With count 3, 75
        // falls short and gives 'small'.
        assertEquals("big", parser.evaluate(new JSONObject("{\"name\":\"tv\",\"item\":{\"price\":25,\"count\":4}}")));
        assertEquals("small", parser.evaluate(new JSONObject("{\"name\":\"tv\",\"item\":{\"price\":25,\"count\":3}}")));
    }

    @Test
    public void precedenceAndLeftFold() throws Exception {
        assertEquals(14, eval("2 + 3 * 4"));
        assertEquals(20, eval("(2 + 3) * 4"));
        // Left folding gives (10 - 4) - 3 = 3. Right grouping would give 10 - (4 - 3) = 9.
        assertEquals(3, eval("10 - 4 - 3"));
        // (12 / 3) / 2 = 2. Grouping from the right would give 12 / (3 / 2) = 12.
        assertEquals(2, eval("12 / 3 / 2"));
        assertEquals(3, eval("3-2+2"));
        // A minus right after an operator is taken as the sign of the next operand.
        assertEquals(-6, eval("3*-2"));
        assertEquals(true, eval("1 + 1 == 2"));
        // Parsed as (1 < 2 && 3 > 4) || 5 <= 5, which is false || true.
        assertEquals(true, eval("1 < 2 && 3 > 4 || 5 <= 5"));
        // && binds tighter than ||
        assertEquals(true, eval("true || false && false"));
    }

    @Test
    public void ternaryGrouping() throws Exception {
        // The binary operators fold first: the condition is 1 - 2.
        assertEquals("no", eval("1 - 2 ? 'yes' : 'no'"));
        assertEquals("yes", eval("0 ? 'yes' : 'no'"));
        // Chains group leftward: (a ? 'p' : 'q') ? 'r' : 's'.
        assertEquals("r", eval("a ? 'p' : 'q' ? 'r' : 's'", "{\"a\":false}"));
        // The parentheses override the leftward chaining. a is true, so the first branch 'p' wins.
        assertEquals("p", eval("a ? 'p' : ('q' ? 'r' : 's')", "{\"a\":true}"));
        // The else branch takes the whole sum, 2 + 3.
        assertEquals(5, eval("f ? 1 : 2 + 3", "{\"f\":false}"));
        // A function call can serve as the condition.
        assertEquals(3, eval("isDigit('1') ? 3 : 4"));
    }

    @Test
    public void nullHandlingOfTheNodes() throws Exception {
        String json = "{\"n\":null,\"a\":{\"b\":1}}";
        // A missing key reads as null, and arithmetic on null gives null rather than throwing.
        assertNull(eval("missing + 1", json));
        assertNull(eval("1 - n", json));
        // The path stops at b = 1, which has no c, so the product is null.
        assertNull(eval("a.b.c * 2", json));
        assertNull(eval("n % 2", json));
        assertNull(eval("n / 2", json));
        assertNull(eval("n > 1", json));
        assertNull(eval("1 < n", json));
        assertNull(eval("n >= 1", json));
        assertNull(eval("n <= 1", json));
        // null and NULL are both the null literal. A null value and a missing key both equal it.
        assertEquals(true, eval("n == null && missing == NULL", json));
        assertEquals(false, eval("n != null", json));
        // Equality does compare with null, giving true or false, while the ordering operators
        // above give null.
        assertEquals(true, eval("n != 1", json));
        assertEquals(false, eval("1 == n", json));
        // || on two nulls gives false, not null.
        assertEquals(false, eval("n || n", json));
    }

    @Test
    public void mixedNumberTypes() throws Exception {
        String json = "{\"d\":1.5,\"s\":\"7\"}";
        // An int plus a float gives a Float.
        assertEquals(3.5f, eval("1 + 2.5"));
        // Two ints divide with truncation: 7 / 2 = 3.
        assertEquals(3, eval("7 / 2"));
        assertEquals(3.5f, eval("7 / 2.0"));
        assertEquals(1, eval("7 % 3"));
        // 3000000000 is beyond the int range, so the literal is a Long and the sum stays a Long.
        assertEquals(3000000001L, eval("3000000000 + 1"));
        // JSON numbers with a fraction arrive as Double, so d * 2 gives the Double 3.0, not a
        // Float.
        assertEquals(3.0, eval("d * 2", json));
        // Equality compares numbers by value across Integer and Float.
        assertEquals(true, eval("1 == 1.0"));
        assertEquals(true, eval("3000000000 != 3"));
        assertEquals(true, eval("d >= 1.5 && d <= 1.5 && d > 1 && d < 2", json));
        // A numeric string compares as a number on the left.
        assertEquals(true, eval("s > 6", json));
        // Equality does not convert the string, so "7" is not equal to 7.
        assertEquals(false, eval("s == 7", json));
        try {
            // Integer division by zero throws ArithmeticException instead of giving null.
            eval("1 / 0");
            fail();
        } catch (ArithmeticException expected) {
        }
        try {
            // A string operand in arithmetic throws ClassCastException.
            eval("'a' - 1");
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void functions() throws Exception {
        // obj holds the JSON text {"k":"v"}, and i18n maps the language en to a hi entry.
        String json = "{\"obj\":\"{\\\"k\\\":\\\"v\\\"}\",\"i18n\":{\"en\":{\"hi\":\"Hello\"}}}";
        assertEquals("v", eval("find(obj, 'k', 'dflt')", json));
        // A key absent from obj's JSON yields the third argument.
        assertEquals("dflt", eval("find(obj, 'z', 'dflt')", json));
        assertNull(eval("find(obj, 'k')", json));
        assertEquals(true, eval("exist(obj, 'k')", json));
        assertEquals(false, eval("exist(obj, 'z')", json));
        // Text that is not JSON makes exist false rather than throwing.
        assertEquals(false, eval("exist('not json', 'k')", json));
        assertEquals("Hello", eval("translate('hi', 'en', 'Hi')", json));
        // No fr table exists, so translate falls back to its third argument.
        assertEquals("Hi", eval("translate('hi', 'fr', 'Hi')", json));
        // A sign and a decimal point still count as a number.
        assertEquals(true, eval("isDigit('-2.5')"));
        assertEquals(false, eval("isDigit('x1')"));
        // Calls nest and sit inside groups like any operand.
        assertEquals(true, eval("isDigit(find(obj, 'z', 12))", json));
        assertEquals(true, eval("(exist(obj, 'k') && 1 + 1 == 2)", json));
    }

    @Test
    public void badTextThrowsParseException() {
        // In order: an unclosed group, an extra close, a missing operand, an unclosed quote, two
        // decimal points, a single =, a ternary with no branches, empty text and an unknown
        // character.
        String[] bad = {"(1 + 2", "1 + 2)", "1 + * 2", "'abc", "1.2.3", "1 = 2", "a ?", "", "# 1"};
        for (String text : bad) {
            try {
                ExpressionParser.parse(text);
                // The failure message names the text that parsed when it should not have.
                fail(text);
            } catch (ParseException expected) {
            }
        }
    }
}
