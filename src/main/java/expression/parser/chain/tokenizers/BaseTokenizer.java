package expression.parser.chain.tokenizers;

import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import app.expr.parser.CharClassifier;

import java.util.Deque;

/**
 * 基础分词器抽象类
 * :
 * 为所有具体分词器提供公共支持方法，包括：
 * <ul>
 *   <li>{@link #peekChar}：安全地查看指定位置的字符，越界时返回 EOF</li>
 *   <li>{@link #skipWhitespace}：跳过连续的空白字符</li>
 *   <li>{@link #getIdentifier}：获取由字母和数字组成的标识符的结束位置</li>
 * </ul>
 *
 */
public abstract class BaseTokenizer {
    
    /**
     * 获取指定位置的字符
     * <p>
     * 安全地查看特定索引位置的字符。若索引超出字符串范围，返回 EOF（ASCII 26）而非抛异常。
     *
     * @param index 字符索引
     * @param input   原始字符串
     * @return     该位置的字符；若超出范围则返回 '\u001a'（EOF）
     */
    protected char peekChar(int index, String input) {
        return index >= input.length() ? '\u001a' : input.charAt(index);
    }

    /**
     * 识别并返回标识符的结束位置
     * <p>
     * 从指定位置逐字符扫描，识别字母和数字，
     * 直到遇到不满足条件的字符为止。
     *
     * @param start      起始索引
     * @param input     原始字符串
     * @return           标识符的结束索引（不包含）
     */
    protected int getIdentifier(int start, String input) {
        int offset;
        char c;
        // The loop body is empty because the condition does the work. For "ab1+c" from 0 the
        // result is 3. A non-letter, non-digit at start gives start back.
        for (offset = 0; CharClassifier.isLetter(c = this.peekChar(offset + start, input))
                || CharClassifier.isDigit(c); ++offset) {
        }
        return offset + start;
    }

    /**
     * 跳过连续的空白字符
     * <p>
     * 从指定位置起，逐字符检查直到遇到非空白字符或达到字符串末尾为止。
     *
     * @param start      起始索引
     * @param input     原始字符串
     * @return           跳过空白后的新索引
     */
    protected int skipWhitespace(int start, String input) {
        // Returns start unchanged when the first character is not whitespace.
        while (CharClassifier.isWhitespace(this.peekChar(start, input))) {
            ++start;
        }
        return start;
    }

    /**
     * 尝试从当前位置识别 token 并返回下一个位置
     * <p>
     * 子类必须实现此方法，负责从 {@code start} 位置开始尝试识别本类型的 token。
     * 识别成功后，将 token 压栈到 {@code expressionTokens}，并返回下一个扫描位置；
     * 识别失败则委托给下一级分词器并返回其处理结果。
     *
     * @param input     原始输入字符串
     * @param start      当前扫描位置
     * @param expressionTokens token 双端队列：将识别的 token 直接压入此双端队列
     * @param next       下一级分词器（链式委托）
     * @return           识别后的下一位置；若未成功识别则返回 {@code next.tokenizeFrom(...)} 的结果
     */
    public abstract int tokenize(String input, int start, Deque<Node> expressionTokens,
            TokenStep next);
}
