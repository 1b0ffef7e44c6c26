package expression.parser.chain.tokenizers;

import expression.parser.chain.TokenStep;
import functions.parser.node.Node;

import java.util.Deque;

/**
 * 空白字符分词器
 * :
 * 识别并跳过输入字符串中的所有空白字符。由于空白字符在表达式中不携带语义，
 * 该分词器完全跳过它们，不生成任何 token。
 *
 */
public class WhitespaceTokenizer extends BaseTokenizer {
    
    /**
     * 跳过空白字符并继续下一分词器
     * <p>
     * 调用 {@link #skipWhitespace} 跳过所有连续的空白字符，
     * 然后将位置委托给下一级分词器继续识别。
     *
     * @param input     原始字符串
     * @param start      当前位置
     * @param expressionTokens token 双端队列（原样传给下一级分词器）
     * @param next       下一级分词器
     * @return           下一级分词器返回的位置
     */
    @Override
    public int tokenize(String input, int start, Deque<Node> expressionTokens,
            TokenStep next) {
        // Always delegates, even when nothing was skipped. This step never pushes a token itself.
        return next.tokenizeFrom(input, this.skipWhitespace(start, input), expressionTokens);
    }
}
