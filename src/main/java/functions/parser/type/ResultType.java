package functions.parser.type;

/**
 * The kind of a node: a value kind, an operator, a separator or a function call.
 */
public interface ResultType {
}
