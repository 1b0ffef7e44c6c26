/*
 * String literal node: it evaluates to the stored text unchanged and renders it wrapped in single
 * quotes.
 */
package functions.parser.node.impl;

import functions.parser.node.Node;
import functions.parser.type.ResultType;
import functions.parser.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class StringNode
        implements Node
{

    private final String value;

    public StringNode( String text )
    {
        this.value = text;
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        return value;
    }

    @Override
    public String getText()
    {

        // Quotes inside the value are not escaped, so the text it's renders as 'it's'.
        return "\'" + value + "\'";
    }

    @Override
    public String toString()
    {

        return getText();
    }

    @Override
    public ResultType getType()
    {

        return ValueType.STRING;
    }
}
