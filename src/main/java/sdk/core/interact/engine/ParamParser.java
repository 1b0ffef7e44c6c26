package sdk.core.interact.engine;

import app.trigger.expr.ValueResolver;
import functions.ExpressionFactory;

/**
 * Hands the expression engine on as the resolver of ${...} placeholders.
 */
public class ParamParser {

    private static final ParamParser INSTANCE = new ParamParser();

    private final ValueResolver resolver = new ExpressionFactory();

    public static ParamParser getInstance() {
        return INSTANCE;
    }

    public ValueResolver getResolver() {
        return resolver;
    }
}
