/*
 * Checks that PlaceholderResolver evaluates a ${...} string with the expression engine against the
 * given JSON, and otherwise returns the input unchanged.
 */
package app.trigger.expr;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class PlaceholderResolverTest {

    @Test
    public void resolvesPlaceholdersThroughTheExpressionEngine() throws Exception {
        JSONObject json = new JSONObject("{\"user\":{\"age\":20,\"name\":\"Li\"}}");
        assertEquals("adult", PlaceholderResolver.resolve("${user.age >= 18 ? 'adult' : 'minor'}", json));
        assertEquals("Li", PlaceholderResolver.resolve("${user.name}", json));
        assertEquals("21", PlaceholderResolver.resolve("${user.age + 1}", json));
        // A missing path evaluates to null, which comes out as the text null.
        assertEquals("null", PlaceholderResolver.resolve("${user.mail}", json));
    }

    @Test
    public void leavesOtherTextAndBadExpressionsAsGiven() throws Exception {
        JSONObject json = new JSONObject("{\"a\":1}");
        assertEquals("a + 1", PlaceholderResolver.resolve("a + 1", json));
        // Text before the placeholder keeps it from being resolved.
        assertEquals("x${a}", PlaceholderResolver.resolve("x${a}", json));
        // A parse failure and a null JSON object both leave the input as written.
        assertEquals("${(a}", PlaceholderResolver.resolve("${(a}", json));
        assertEquals("${a}", PlaceholderResolver.resolve("${a}", null));
    }
}
