/*
 * Numeric literal node that parses its text once, at construction, into an Integer, Long, Float or
 * Double and returns that constant on each evaluation.
 */
package functions.parser.node.impl;

import functions.parser.node.Node;
import functions.parser.type.ResultType;
import functions.parser.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class NumberNode
        implements Node
{

    private Number value;

    public NumberNode( String text )
    {

        // Only a dot selects the decimal path.
        if ( text.indexOf( '.' ) > -1 )
        {
            // Decimal text becomes a Float first; "5.0e38" exceeds Float's range of about 3.4e38,
            // parses to infinity and is reparsed as Double.
            value = Float.valueOf( text );

            if ( Float.isInfinite( ( Float ) value ) )
            {
                value = Double.valueOf( text );
            }
        }
        else
        {
            try
            {
                value = Integer.valueOf( text );
            }
            catch ( NumberFormatException e )
            {
                // Text beyond Integer range, e.g. 3000000000, falls back to Long; past Long range
                // the exception propagates.
                value = Long.valueOf( text );
            }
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

        return value.toString();
    }

    @Override
    public String toString()
    {

        return getText();
    }

    @Override
    public ResultType getType()
    {

        return ValueType.NUMBER;
    }
}
