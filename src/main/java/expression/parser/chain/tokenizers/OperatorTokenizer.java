/*
 * Reads an operator symbol and pushes an OperatorTokenNode, trying a two-character match in
 * OperatorTable before a one-character one. Characters outside the operator character class go to
 * the next step unchanged. An operator character with no table entry throws.
 */
package expression.parser.chain.tokenizers;

import functions.parser.type.OperatorTable;
import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import functions.parser.node.impl.OperatorTokenNode;
import app.expr.parser.CharClassifier;

import java.util.Deque;

/**
 * 运算符分词器
 * <p>
 * 识别并解析数学运算符（包括一位和两位符号），处理运算符的归类和转换。
 *
 */
public class OperatorTokenizer extends BaseTokenizer {
    
    /**
     * 识别并提取运算符 token
     * <p>
     * 1. 检查当前字符是否为运算符符
     * 2. 尝试识别两位符号
     * 3. 若两位符号不存在或未找到，尝试识别一位符号
     *
     * @param input     原始字符串
     * @param start      当前位置
     * @param expressionTokens token 双端队列
     * @param next       下一级分词器
     * @return           运算符符后的下一位置
     * @throws IllegalArgumentException 当运算符识别失败时
     */
    @Override
    public int tokenize(String input, int start, Deque<Node> expressionTokens,
            TokenStep next) {
        char nextChar;
        // Non-operator characters go to the next step with start unchanged.
        if (!CharClassifier.isOperatorChar(this.peekChar(start, input))) {
            return next.tokenizeFrom(input, start, expressionTokens);
        }
        char currentChar = this.peekChar(start, input);
        nextChar = this.peekChar(start + 1, input);
        // At the last character, the second slot holds the end-of-input sentinel from peekChar, so
        // no index goes out of range.
        char[] symbol = new char[]{currentChar, nextChar};
        String key = new String(symbol);
        // The longer key is tried first, so a two-character entry wins over its own first
        // character.
        if (OperatorTable.lookup(key) != null) {
            OperatorTable o = OperatorTable.lookup(key);
            expressionTokens.push(new OperatorTokenNode(o));
            start += 2;
        } else {
            // This fallback uses only the current character and advances by one position.
            key = String.valueOf(this.peekChar(start, input));
            if (OperatorTable.lookup(key) != null) {
                OperatorTable o = OperatorTable.lookup(key);
                expressionTokens.push(new OperatorTokenNode(o));
                ++start;
            } else {
                // The message shows the unmatched character and the text before it.
                String message = "Unrecognized:" + key + "examine:"
                        + input.substring(0, start);
                throw new IllegalArgumentException(message);
            }
        }
        return start;
    }
}
