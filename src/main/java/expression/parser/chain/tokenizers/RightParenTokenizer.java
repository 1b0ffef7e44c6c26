/*
 * Closes a parenthesised group or a function call when ')' is read. It pops tokens back to the
 * matching opener and replaces them with trees from ExpressionBuilder.parse. Tokens were pushed at
 * the head, so pollFirst returns them newest first, and addFirst restores source order. A grouping
 * '(' is discarded and the group's tree is pushed in its place. A METHOD opener receives its
 * argument trees and is pushed back.
 */
package expression.parser.chain.tokenizers;

import functions.parser.type.SeparatorType;
import functions.parser.type.TokenKind;
import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import functions.parser.node.impl.FunctionNode;
import app.expr.parser.ExpressionBuilder;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * 右圆括号（)) 分词器
 * <p>
 * 识别并解析右圆括号，处理表达式分组和函数调用的结束。这是最复杂的分词器，
 * 需要处理两种情况：
 * <ol>
 *   <li>括号表达式分组：收集括号内的所有 token，递归构建子表达式树</li>
 *   <li>函数调用：提取函数名、逐参数递归构建参数表达式树</li>
 * </ol>
 *
 */
public class RightParenTokenizer extends BaseTokenizer {
    
    /**
     * 识别并提取右圆括号相关的 token
     * <p>
     * 处理逻辑：
     * <ol>
     *   <li>从队列中依次取出 token，直到找到左圆括号或函数名</li>
     *   <li>若遇到函数名，收集逗号分隔的参数，逐参数递归构建参数树，设置于函数对象中</li>
     *   <li>若遇到左圆括号，收集括号内所有 token，递归构建为单个子表达式树压回队列</li>
     * </ol>
     *
     * @param input     原始字符串
     * @param start      右圆括号位置
     * @param expressionTokens token 双端队列（包含待处理的 token）
     * @param next       下一级分词器
     * @return           右圆括号后的下一位置
     * @throws IllegalArgumentException 当找不到对应的左圆括号或函数名时
     */
    @Override
    public int tokenize(String input, int start, Deque<Node> expressionTokens, TokenStep next) {
        if (')' == this.peekChar(start, input)) {
            Node token;
            LinkedList<Node> expression = new LinkedList<>();
            // Popping stops at the nearest METHOD or LEFT_PAREN token. Inner groups that were
            // already closed appear here as the single node pushed for them.
            while ((token = expressionTokens.pollFirst()) != null
                    && !TokenKind.METHOD.equals(token.getType())
                    && !SeparatorType.LEFT_PAREN.equals(token.getType())) {
                expression.addFirst(token);
            }
            // An empty deque means no opener was found; the message is the text before ')'.
            if (token == null)
                throw new IllegalArgumentException(input.substring(0, start));
            if (TokenKind.METHOD.equals(token.getType())) {
                FunctionNode func = (FunctionNode) token;
                List<Node> subTree = new LinkedList<>();
                LinkedList<Node> params = new LinkedList<>();
                // For 'f(a,b)' the expression is [a, COMMA, b], and each comma parses the
                // collected tokens into one argument, giving two trees. 'f()' gives an empty
                // array, and a trailing comma adds no argument.
                for (Node argToken : expression) {
                    if (argToken.getType() == SeparatorType.COMMA) {
                        subTree.add(ExpressionBuilder.parse(params, input, start));
                        params.clear();
                    } else params.addLast(argToken);
                }
                if (!params.isEmpty())
                    subTree.add(ExpressionBuilder.parse(params, input, start));

                func.setArguments(subTree.toArray(new Node[subTree.size()]));
                ++start;
                expressionTokens.push(func);
            } else {
                expressionTokens.push(ExpressionBuilder.parse(expression, input, start));
                ++start;
            }
        } else return next.tokenizeFrom(input, start, expressionTokens);
        return start;
    }
}
