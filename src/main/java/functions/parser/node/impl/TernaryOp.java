/*
 * Picks one of two child nodes by a condition. evaluate tests the condition's value with
 * ExpressionBuilder.isTruthy and evaluates only the chosen branch against the same context.
 * getText joins the three children's text with ? and :. The children arrive through the ParentNode
 * setters. All three must be set before getText is called, because it dereferences each one
 * without a null check.
 */
package functions.parser.node.impl;

import app.expr.parser.ExpressionBuilder;
import functions.parser.node.Node;
import functions.parser.node.ParentNode;
import functions.parser.type.ResultType;
import functions.parser.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

/**
 * condition ? then : else, with the condition as left, then as right and else as operand.
 */
public class TernaryOp
        implements ParentNode
{

    private Node condition;

    private Node thenNode;

    private Node elseNode;

    @Override
    public void setLeft( Node left )
    {

        this.condition = left;
    }

    @Override
    public void setRight( Node right )
    {

        this.thenNode = right;
    }

    @Override
    public void setOperand( Node operand )
    {

        this.elseNode = operand;
    }

    @Override
    public Object evaluate( Map<String, JSONObject> context )
    {

        // Only the chosen branch is evaluated; the condition counts by ExpressionBuilder.isTruthy.
        return ExpressionBuilder.isTruthy( condition.evaluate( context ) )
                ? thenNode.evaluate( context )
                : elseNode.evaluate( context );
    }

    @Override
    public String getText()
    {

        // No spaces are added, so the text is exactly the children's text joined as a?b:c.
        return condition.getText() + "?" + thenNode.getText() + ":" + elseNode.getText();
    }

    @Override
    public String toString()
    {

        return getText();
    }

    @Override
    public ResultType getType()
    {

        return ValueType.OPERATOR_RESULT;
    }

}
