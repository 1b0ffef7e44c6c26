/*
 * Extends the node contract with setters for attaching left, right or single child nodes.
 */
package functions.parser.node;

public interface ParentNode extends Node {

    void setLeft(Node left);

    void setRight(Node right);

    void setOperand(Node operand);

}
