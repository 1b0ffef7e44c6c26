/*
 * Inequality node, the mirror of the equality node: it evaluates both sides, gives false for two
 * nulls and true for one null, negates the numeric helper for number pairs and negates equals for
 * anything else.
 */
package functions.parser.node.impl;

import app.expr.parser.compare.EqualsHelper;
import functions.parser.type.OperatorTable;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode
        extends BinaryOperatorNode
{

    public NotEqualNode()
    {

        super( OperatorTable.NOT_EQ );
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        Object l = left.evaluate( context );

        Object r = right.evaluate( context );

        if ( l == null && r == null )
        {
            return false;
        }
        // not equal here
        else if ( l == null && r != null )
        {
            return true;
        }
        else if ( l != null && r == null )
        {
            return true;
        }
        // Number pairs use the helper because boxed equals treats Integer 1 and Long 1 as
        // different.
        if ( ( l instanceof Number ) && ( r instanceof Number ) )
        {

            return !EqualsHelper.isEqual( ( Number ) l, ( Number ) r );
        }
        else
        {

            // A number against a non-number lands here, so the string '1' and the number 1 count
            // as unequal.
            return !l.equals( r );
        }
    }

}
