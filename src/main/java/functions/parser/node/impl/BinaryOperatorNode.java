/*
 * Base for two-operand operator nodes: it holds the operator and both children, and each subclass
 * supplies the evaluation; text joins left, operator symbol and right with no spaces or
 * parentheses, so nested operators show no grouping.
 */
package functions.parser.node.impl;

import functions.parser.node.Node;
import functions.parser.type.OperatorTable;
import functions.parser.type.ResultType;
import functions.parser.type.ValueType;

public abstract class BinaryOperatorNode
        implements Node
{

    protected Node left;

    protected Node right;

    protected OperatorTable operator;

    protected BinaryOperatorNode( OperatorTable operator )
    {

        this.operator = operator;

    }

    public void setLeft( Node left )
    {

        this.left = left;
    }

    public void setRight( Node right )
    {

        this.right = right;
    }

    @Override
    public ResultType getType()
    {

        return ValueType.OPERATOR_RESULT;
    }

    @Override
    public String getText()
    {

        // Both children must be set first; if either is still null this throws
        // NullPointerException.
        return left.getText() + operator.getValue() + right.getText();
    }

    @Override
    public String toString()
    {

        return getText();
    }

}
