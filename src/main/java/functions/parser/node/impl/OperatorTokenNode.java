/*
 * Node that only carries an operator token: its type is the operator itself, its text is the
 * operator symbol, and evaluating it throws UnsupportedOperationException.
 */
package functions.parser.node.impl;

import functions.parser.node.Node;
import functions.parser.type.OperatorTable;
import functions.parser.type.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class OperatorTokenNode
        implements Node
{

    private final OperatorTable operator;

    public OperatorTokenNode( OperatorTable operator )
    {
        this.operator = operator;
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        throw new UnsupportedOperationException();
    }

    @Override
    public String getText()
    {

        return operator.getValue();
    }

    @Override
    public String toString()
    {

        return getText();
    }

    @Override
    public ResultType getType()
    {

        // The OperatorTable value is itself returned as the ResultType, so type checks can tell
        // operator tokens apart from values.
        return operator;
    }

}
