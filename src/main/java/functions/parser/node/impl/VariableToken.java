package functions.parser.node.impl;

import functions.parser.node.Node;
import functions.parser.type.ResultType;
import functions.parser.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

/**
 * A variable: its dotted name is a path into the JSON object under "default_key", so "a.b" reads
 * key b of the object at key a.
 */
public class VariableToken
        implements Node
{

    private final String name;

    public VariableToken( String name )
    {

        this.name = name;
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        Object value = context.get( "default_key" );

        for ( String key : name.split( "\\." ) )
        {
            // A missing key, or a step into something that is not an object, gives null.
            if ( !( value instanceof JSONObject ) )
            {
                return null;
            }
            value = ( ( JSONObject ) value ).opt( key );
        }

        // JSON null reads as null, so it compares equal to the null keyword.
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public String getText()
    {

        return name;
    }

    @Override
    public String toString()
    {

        return getText();
    }

    @Override
    public ResultType getType()
    {

        return ValueType.VARIABLE;
    }
}
