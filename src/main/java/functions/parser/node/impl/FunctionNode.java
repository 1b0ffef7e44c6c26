/*
 * Function-call node: it holds a name and argument nodes, evaluates the arguments, then calls the
 * function looked up by name, passing the context entry under "default_key" plus the evaluated
 * values. The arguments field stays null until setArguments is called, and that null-ness alone
 * decides what getType reports.
 */
package functions.parser.node.impl;

import functions.FunctionLookup;
import functions.parser.MethodResult;
import functions.parser.node.Node;
import functions.parser.type.ResultType;
import functions.parser.type.TokenKind;
import functions.parser.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class FunctionNode
        implements Node
{

    private String name;

    private Node[] arguments;

    private MethodResult call;

    public FunctionNode( String name )
    {

        this.name = name;

    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        call = new MethodResult();

        call.setMethodName( name );

        // setArguments must have run first, or arguments.length throws NullPointerException.
        Object[] parsedArgs = new Object[arguments.length];

        for ( int i = 0; i < arguments.length; i++ )
        {

            // A null argument slot is skipped, leaving null in parsedArgs rather than failing.
            if ( arguments[i] != null )
            {

                parsedArgs[i] = arguments[i].evaluate( context );

            }

        }
        call.setArgs( parsedArgs );

        // The function receives only the "default_key" object from the context, not the whole map.
        return FunctionLookup.lookup( name )
                .call( context.get( "default_key" ), parsedArgs );

    }

    @Override
    public String getText()
    {

        StringBuilder sb = new StringBuilder();

        sb.append( name ).append( "(" );

        if ( arguments != null && arguments.length > 0 )
        {
            for ( int i = 0; i < arguments.length; i++ )
            {

                // Each argument is followed by a comma, so a call with arguments a and b renders
                // as f(a,b,).
                sb.append( arguments[i].getText() ).append( "," );

            }
        }

        sb.append( ")" );

        return sb.toString();

    }

    public void setArguments( Node[] args )
    {

        this.arguments = args;
    }

    @Override
    public ResultType getType()
    {

        // Only an open call is the METHOD marker that a ')' pops back to; a closed one is an operand.
        return arguments == null ? TokenKind.METHOD : ValueType.METHOD_RESULT;
    }

}
