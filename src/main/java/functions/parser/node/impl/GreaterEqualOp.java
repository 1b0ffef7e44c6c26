/*
 * Evaluates a >= node. It evaluates the left subtree and then the right, and negates the less-than
 * result from LessThanHelper.
 */
package functions.parser.node.impl;

import app.expr.parser.compare.LessThanHelper;
import functions.parser.type.OperatorTable;

import java.util.Map;

import org.json.JSONObject;

public class GreaterEqualOp
        extends BinaryOperatorNode
{

    public GreaterEqualOp()
    {

        // GT_EQ shares precedence 3 with the other comparisons and with == and !=.
        super( OperatorTable.GT_EQ );

    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        Object l = left.evaluate( context );

        // These null checks run before the negation, so a missing operand gives null rather than a
        // negated comparison.
        if ( l == null )
        {
            return null;
        }

        Object r = right.evaluate( context );

        if ( r == null )
        {
            return null;
        }

        // Computed as not less-than, e.g. 3 >= 3 is !(3 < 3) = true; the right side must be a
        // Number.
        return !( ( Boolean ) LessThanHelper.lessThan( l,
                ( Number ) r ) );

    }

}
