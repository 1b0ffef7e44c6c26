/*
 * Remainder node: it evaluates left then right, returns null as soon as either is null, and
 * otherwise passes both values to the numeric remainder helper.
 */
package functions.parser.node.impl;

import app.expr.parser.compare.ModOps;
import functions.parser.type.OperatorTable;

import java.util.Map;

import org.json.JSONObject;

public class ModNode
        extends BinaryOperatorNode
{

    public ModNode()
    {

        super( OperatorTable.MOD );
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

        // Non-numeric operands fail here with ClassCastException.
        return ModOps.mod( ( Number ) l, ( Number ) r );
    }
}
