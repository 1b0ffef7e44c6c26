package functions.parser.node.impl;

import app.expr.parser.ExpressionBuilder;
import functions.parser.type.OperatorTable;

import java.util.Map;

import org.json.JSONObject;

public class OrOp
        extends BinaryOperatorNode
{

    public OrOp()
    {

        super( OperatorTable.DOUBLE_BAR );
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        // Sides count by ExpressionBuilder.isTruthy; the right side is not evaluated when the left
        // is truthy.
        return ExpressionBuilder.isTruthy( left.evaluate( context ) )
                || ExpressionBuilder.isTruthy( right.evaluate( context ) );
    }

}
