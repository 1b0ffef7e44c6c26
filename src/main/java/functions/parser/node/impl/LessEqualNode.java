/*
 * Less-or-equal operator node: it yields null if either side is null, otherwise it negates the
 * greater-than helper's result.
 */
package functions.parser.node.impl;

import app.expr.parser.compare.GreaterThanHelper;
import functions.parser.type.OperatorTable;

import java.util.Map;

import org.json.JSONObject;

public class LessEqualNode
        extends BinaryOperatorNode
{

    public LessEqualNode()
    {

        super( OperatorTable.LT_EQ );

    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        Object l = left.evaluate( context );

        if ( l == null )
        {
            return null;
        }

        Object r = right.evaluate( context );

        if ( r == null )
        {
            return null;
        }

        // The right value must be a Number or this cast throws ClassCastException; a greater-than
        // result of false gives true.
        return !( ( Boolean ) GreaterThanHelper.greaterThan( l,
                ( Number ) r ) );

    }

}
