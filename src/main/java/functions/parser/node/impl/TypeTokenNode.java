/*
 * Node carrying a separator token, whose type is the separator itself; like the operator token
 * node, it has text but throws UnsupportedOperationException on evaluation.
 */
package functions.parser.node.impl;

import functions.parser.node.Node;
import functions.parser.type.ResultType;
import functions.parser.type.SeparatorType;

import java.util.Map;

import org.json.JSONObject;

public class TypeTokenNode
        implements Node
{

    private SeparatorType token;

    public TypeTokenNode( SeparatorType token )
    {
        this.token = token;
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        throw new UnsupportedOperationException();
    }

    @Override
    public String getText()
    {

        return token.getValue();
    }

    @Override
    public String toString()
    {

        return getText();
    }

    @Override
    public ResultType getType()
    {

        // Returning the SeparatorType as the ResultType lets callers identify the separator by
        // comparing types.
        return token;
    }

}
