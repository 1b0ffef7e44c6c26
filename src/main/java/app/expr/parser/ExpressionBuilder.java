/*
 * Turns a flat list of token nodes into one expression tree. parse rejects any separator token,
 * then reduceByPrecedence makes five left-to-right passes that fold operators of precedence 5 down
 * to 1 into nodes from createOperator. resolveTernaries then folds the question and colon tokens,
 * and exactly one node must remain. isTruthy stands apart and maps an evaluated value to a
 * boolean.
 */
package app.expr.parser;

import functions.parser.node.Node;
import functions.parser.node.ParentNode;
import functions.parser.node.impl.AddOp;
import functions.parser.node.impl.AndOp;
import functions.parser.node.impl.BinaryOperatorNode;
import functions.parser.node.impl.DivisionOp;
import functions.parser.node.impl.EqualNode;
import functions.parser.node.impl.GreaterEqualOp;
import functions.parser.node.impl.GreaterThanOp;
import functions.parser.node.impl.LessEqualNode;
import functions.parser.node.impl.LessThanOp;
import functions.parser.node.impl.MinusNode;
import functions.parser.node.impl.ModNode;
import functions.parser.node.impl.MultiNode;
import functions.parser.node.impl.NotEqualNode;
import functions.parser.node.impl.OrOp;
import functions.parser.node.impl.TernaryOp;
import functions.parser.type.OperatorTable;
import functions.parser.type.SeparatorType;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class ExpressionBuilder {

	/**
	 * The cast throws ClassCastException for a token whose type is not an OperatorTable value, and
	 * OperatorTable values with no case here, such as QUESTION and COLON, end in
	 * UnsupportedOperationException.
	 */
	private static Node createOperator(Node left, Node operator, Node right) {
		BinaryOperatorNode node = null;
		switch ((OperatorTable) operator.getType()) {
			case MINUS: node = new MinusNode(); break;
			case PLUS: node = new AddOp(); break;
			case DIVISION: node = new DivisionOp(); break;
			case MULTI: node = new MultiNode(); break;
			case MOD: node = new ModNode(); break;
			case EQ: node = new EqualNode(); break;
			case NOT_EQ: node = new NotEqualNode(); break;
			case GT: node = new GreaterThanOp(); break;
			case LT: node = new LessThanOp(); break;
			case GT_EQ: node = new GreaterEqualOp(); break;
			case LT_EQ: node = new LessEqualNode(); break;
			case DOUBLE_AMP: node = new AndOp(); break;
			case DOUBLE_BAR: node = new OrOp(); break;
			default:
				throw new UnsupportedOperationException(operator.getType().toString());
		}
		node.setLeft(left);
		node.setRight(right);
		return node;
	}

	/**
	 * The message is the expression up to position, so position must lie between 0 and the
	 * expression length or substring throws StringIndexOutOfBoundsException instead.
	 */
	private static void rejectUnsupportedTokens(List<Node> list, String expression, int position) {
		for (Node node : list) {
			if (SeparatorType.isSeparator(node.getType())) {
				throw new IllegalArgumentException(expression.substring(0, position));
			}
		}
	}

	// Folds "condition ? then : else" sequences into ternary nodes.
	private static Deque<Node> resolveTernaries(Deque<Node> nodes) {
		Deque<Node> resolved = new LinkedList<>();
		for (Node node : nodes) {
			if (resolved.isEmpty()) {
				resolved.addLast(node);
				continue;
			}
			// A COLON on top means the current node is the else branch, and the stack must end
			// with condition, QUESTION, then-branch, COLON. For c1 ? t1 : c2 ? t2 : e2, reaching
			// c2 folds (c1 ? t1 : c2) first, so chained ternaries group to the left.
			if (resolved.peekLast().getType() == OperatorTable.COLON) {
				resolved.pollLast();
				Node thenNode = resolved.pollLast();
				Node questionNode = resolved.pollLast();
				if (questionNode == null || questionNode.getType() != OperatorTable.QUESTION) {
					throw new IllegalStateException();
				}
				Node conditionNode = resolved.pollLast();
				ParentNode ternary = new TernaryOp();
				ternary.setLeft(conditionNode);
				ternary.setRight(thenNode);
				ternary.setOperand(node);
				resolved.addLast(ternary);
				continue;
			}
			resolved.addLast(node);
		}
		return resolved;
	}

	public static Node parse(List<Node> list, String expression, int position) {
		rejectUnsupportedTokens(list, expression, position);
		Deque<Node> resolved = resolveTernaries(reduceByPrecedence(list, expression, position));
		// An empty list leaves no node, and a trailing operator or unfolded COLON leaves extra
		// nodes, so both cases throw here.
		if (resolved.size() != 1) {
			throw new IllegalStateException();
		}
		return resolved.getFirst();
	}

	/**
	 * Only null, Boolean false and numbers below zero are false, so zero, strings and NaN count as
	 * true. The test uses floatValue, so a Double of -1e-50 rounds to -0.0f, which is not below
	 * zero and counts as true.
	 */
	public static boolean isTruthy(Object o) {
		if (o == null) {
			return false;
		}
		if (o instanceof Boolean && !(Boolean) o) {
			return false;
		}
		return !(o instanceof Number) || !(((Number) o).floatValue() < 0.0F);
	}

	// Folds binary operators into nodes, from precedence 5 down to 1.
	private static Deque<Node> reduceByPrecedence(List<Node> list, String expression, int position) {
		Deque<Node> current = new LinkedList<>(list);
		// Each pass copies nodes into a new deque and folds an operator of this precedence with
		// the node before it and the current node. For a - b - c the first fold yields (a - b),
		// which then meets the second minus, so equal precedence groups left.
		for (int precedence = 5; precedence >= 1; precedence--) {
			Deque<Node> next = new LinkedList<>();
			for (Node node : current) {
				if (next.isEmpty()) {
					next.addLast(node);
					continue;
				}
				if (OperatorTable.isOperator(next.peekLast().getType())
						&& ((OperatorTable) next.peekLast().getType()).getPrecedence() == precedence) {
					Node op = next.pollLast();
					Node leftOperand = next.pollLast();
					// Two operators in a row, as in a + * b, or a leading one, as in - b, leave no
					// operand and are rejected with the expression prefix.
					if (leftOperand == null || OperatorTable.isOperator(leftOperand.getType()) || OperatorTable.isOperator(node.getType())) {
						throw new IllegalArgumentException(expression.substring(0, position));
					}
					next.addLast(createOperator(leftOperand, op, node));
					continue;
				}
				next.addLast(node);
			}
			current = next;
		}
		return current;
	}
}
