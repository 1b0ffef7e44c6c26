/*
 * Evaluates a / node. OperatorTable gives it precedence 5, the same as * and %, so it binds
 * tighter than + and -.
 */
package functions.parser.node.impl;

import app.expr.parser.compare.DivisionOps;
import functions.parser.type.OperatorTable;

import java.util.Map;

import org.json.JSONObject;

public class DivisionOp
        extends BinaryOperatorNode
{

    public DivisionOp()
    {

        super( OperatorTable.DIVISION );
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

        // Both operands must be Numbers, or the cast throws ClassCastException. DivisionOps
        // computes the quotient itself.
        return DivisionOps.division( ( Number ) l, ( Number ) r );
    }
}
