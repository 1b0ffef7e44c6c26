package expression.parser.chain.tokenizers;

import functions.ProblemAreaException;
import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import functions.parser.node.impl.StringNode;

import java.util.Deque;

/**
 * 引号字符串分词器
 * <p>
 * 识别并解析单引号包围的字符串常量。处理引号字符串内的内容，
 * 允许字符串中包含特殊字符而不被分词。
 * <p>
 * 字符串示例：'hello world'、'price&inventory'
 *
 */
public class QuotedStringTokenizer extends BaseTokenizer {
    
    /**
     * 识别并提取引号字符串 token
     * <p>
     * 处理逻辑：
     * <ol>
     *   <li>检查当前字符是否为单引号（'）</li>
     *   <li>扫描到下一个单引号作为字符串结束符</li>
     *   <li>提取引号内的内容生成 StringNode</li>
     *   <li>若到达字符串末尾仍未找到配对的引号，抛出 {@link ProblemAreaException}</li>
     * </ol>
     *
     * @param input     原始字符串
     * @param start      当前位置
     * @param expressionTokens token 双端队列
     * @param next       下一级分词器
     * @return           字符串后的下一位置
     * @throws ProblemAreaException 当引号未配对时
     */
    @Override
    public int tokenize(String input, int start, Deque<Node> expressionTokens,
            TokenStep next) {
        int offset;
        // Only a single quote opens a string; anything else is delegated unchanged.
        if ('\'' != this.peekChar(start, input)) {
            return next.tokenizeFrom(input, start, expressionTokens);
        }
        char nextChar;
        // There is no escape sequence, so the first following quote always ends the string. The
        // loop stops there or at end of input.
        for (nextChar = this.peekChar(offset = start + 1, input);
             (offset < input.length() && (nextChar = this.peekChar(offset, input)) != '\'');
             ++offset) {
        }
        // At end of input nextChar holds the last character read, or the sentinel for a lone
        // trailing quote. In both cases it is not a quote.
        if (nextChar != '\'') {
            throw new ProblemAreaException("String expression not surrounded by '",
                    input.substring(start));
        } else {
            // For "'ab'x" from 0, offset is 3, value is "ab" and the return is 4. "''" gives an
            // empty value.
            String value = input.substring(start + 1, offset);
            expressionTokens.push(new StringNode(value));
            start = offset + 1;
        }
        return start;
    }
}
