/*
 * Equality operator node: it evaluates both children, treats two nulls as equal and a single null
 * as unequal, compares number pairs through a numeric helper and all other values with equals.
 */
package functions.parser.node.impl;

import app.expr.parser.compare.EqualsHelper;
import functions.parser.type.OperatorTable;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode
        extends BinaryOperatorNode
{

    public EqualNode()
    {
        super( OperatorTable.EQ );
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        // Both sides are always evaluated, unlike the arithmetic nodes, which stop at a null left
        // side.
        Object l = left.evaluate( context );

        Object r = right.evaluate( context );

        if ( l == null && r == null )
        {
            return true;
        }
        // handle additional null-ness
        else if ( l == null && r != null )
        {
            return false;
        }
        else if ( l != null && r == null )
        {
            return false;
        }

        // Boxed equals is false across types, e.g. Integer 1 against Long 1, so number pairs go to
        // the helper instead.
        if ( ( l instanceof Number ) && ( r instanceof Number ) )
        {

            return EqualsHelper.isEqual( ( Number ) l, ( Number ) r );
        }
        else
        {
            // A number against a non-number lands here, so the string '1' and the number 1 are
            // unequal.
            return l.equals( r );
        }

    }

}
