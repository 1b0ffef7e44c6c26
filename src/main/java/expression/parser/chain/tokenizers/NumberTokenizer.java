/*
 * Reads a number literal, with an optional leading '-' and at most one '.', and pushes it as a
 * NumberNode; any other input goes to the next step at the same position. Whether '-' is a sign
 * depends on the token pushed most recently, so this step relies on earlier tokens already being
 * on the deque.
 */
package expression.parser.chain.tokenizers;

import functions.parser.type.OperatorTable;
import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import functions.parser.node.impl.NumberNode;
import app.expr.parser.CharClassifier;

import java.util.Deque;

/**
 * 数字字面值分词器
 * <p>
 * 识别并解析数字常量，支持正数、负数和小数格式。
 * 处理负号（-）的上下文判断：在操作符位置时作为一元负号，否则作为减法运算符。
 *
 */
public class NumberTokenizer extends BaseTokenizer {
    
    /**
     * 判断当前位置是否为数字的开始（数字或负数符号）
     * <p>
     * 碰到负号'-'之前，判断是负数前缀还是减法运算符。
     * 规则：若前面没有 token 或前一个 token 为操作符，则负号为负数前缀；否则为减法运算符。
     * 当前字符不是负号时，返回其是否为数字。
     *
     * @param input     原始字符串
     * @param start      当前位置（可能指向负号）
     * @param expressionTokens 现有 tokens（用于上下文判断）
     * @return           若为负数符号或数字则返回 true
     * @throws IllegalArgumentException 当负号前缀后不是数字时抛出
     */
    private boolean isNumberStart(String input, int start, Deque<Node> expressionTokens) {
        if ('-' == this.peekChar(start, input)) {
            // peek reads the head of the deque, which holds the last pushed token. A non-operator
            // there makes this '-' a subtraction, so it is left for a later step.
            if (expressionTokens.peek() != null && !OperatorTable.isOperator(expressionTokens.peek().getType())) {
                return false;
            } else if (!CharClassifier.isDigit(this.peekChar(start + 1, input))) {
                // A sign must be followed directly by a digit, so '-x' or '- 3' in sign position
                // is rejected here.
                throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:"
                        + input.substring(0, start));
            }
            return true;
        }
        return CharClassifier.isDigit(this.peekChar(start, input));
    }

    @Override
    public int tokenize(String input, int start, Deque<Node> expressionTokens,
            TokenStep next) {
        if (!this.isNumberStart(input, start, expressionTokens)) {
            return next.tokenizeFrom(input, start, expressionTokens);
        }
        // The sign is kept in the literal text. For '-12.5+', finish starts at 1 and stops at the
        // '+' at index 5, so '-12.5' is pushed.
        int finish = this.peekChar(start, input) == '-' ? start + 1 : start;
        boolean seenDecimal = false;
        char c;
        // 至多接受一个小数点，出现第二个小数点时报错
        while (CharClassifier.isDigit(c = this.peekChar(finish, input)) || !seenDecimal && c == '.') {
            ++finish;
            if (c != '.') continue;
            seenDecimal = true;
        }
        // The loop stops on '.' only after one decimal point has been seen, so '1.2.3' is rejected
        // here. '3.' ends at end of input and is accepted as is.
        if (c == '.') {
            throw new IllegalArgumentException("Illegal negative number format, problem interval:"
                    + input.substring(start, finish));
        } else {
            String numberString = input.substring(start, finish);
            expressionTokens.push(new NumberNode(numberString));
        }
        return finish;
    }
}
