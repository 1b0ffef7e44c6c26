/*
 * Literal node for the keywords true, false and null, matched case-insensitively and fixed at
 * construction; evaluation ignores the context and returns the stored value.
 */
package functions.parser.node.impl;

import functions.parser.node.Node;
import functions.parser.type.ResultType;
import functions.parser.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode
        implements Node
{

    private final Object value;

    public KeywordNode( String text )
    {

        if ( text.equalsIgnoreCase( "true" ) )
        {
            value = Boolean.TRUE;
        }
        else if ( text.equalsIgnoreCase( "false" ) )
        {
            value = Boolean.FALSE;
        }
        else if ( text.equalsIgnoreCase( "null" ) )
        {
            value = null;

        }
        else
        {
            // Any other text, such as "yes", is rejected here, so callers must pass only one of
            // the three keywords.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        return value;
    }

    @Override
    public String getText()
    {

        if ( value != null )
        {

            return value.toString();
        }
        else
        {
            // A null keyword renders as NULL in whatever case it was written, while booleans
            // render as true or false.
            return "NULL";
        }

    }

    @Override
    public String toString()
    {

        return "KeywordNode [keywordValue=" + value + "]";
    }


    @Override
    public ResultType getType()
    {

        return ValueType.CONSTANT;
    }
}
