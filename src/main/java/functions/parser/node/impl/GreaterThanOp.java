package functions.parser.node.impl;

import app.expr.parser.compare.GreaterThanHelper;
import functions.parser.type.OperatorTable;

import java.util.Map;

import org.json.JSONObject;

public class GreaterThanOp
        extends BinaryOperatorNode
{

    public GreaterThanOp()
    {

        super( OperatorTable.GT );

    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        Object l = left.evaluate( context );

        // A null on either side yields null instead of a Boolean.
        if ( l == null )
        {
            return null;
        }

        Object r = right.evaluate( context );

        if ( r == null )
        {
            return null;
        }

        // The left side may be a numeric string; the right side must be a Number.
        return GreaterThanHelper.greaterThan( l, ( Number ) r );

    }

}
