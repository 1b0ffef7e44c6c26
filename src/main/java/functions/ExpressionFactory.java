/*
 * Builds extractors that compute a string from a JSON object by evaluating a parsed expression.
 * Each extract call evaluates the tree against the values, and a MethodResult is then run through
 * FunctionLookup before it is converted to a string.
 */
package functions;

import app.trigger.expr.ValueResolver;
import functions.parser.ExpressionParser;
import functions.parser.MethodResult;

import org.json.JSONObject;

// 表达式计算工厂
public class ExpressionFactory implements ValueResolver {

    static class Expression implements ValueResolver.Extractor {

        private String expression;
        private ExpressionParser parser;

        private Expression(String expression) {
            this.expression = expression;
            // A malformed expression throws ParseException here, when the extractor is created
            // rather than when it is used.
            this.parser = ExpressionParser.parse(expression);
        }

        public static Expression create(String expression) {
            return new Expression(expression);
        }

        @Override
        public Object extract(JSONObject values) {
            if (parser == null)
                return expression;
            Object object = parser.evaluate(values);
            if (object instanceof String)
                return object;
            if (object instanceof MethodResult)
                object = String.valueOf(FunctionLookup.evaluate((MethodResult) object));
            return String.valueOf(object);
        }
    }

    @Override
    public ValueResolver.Extractor getExtractor(String expression) {
        return Expression.create(expression);
    }

}
