package expression.parser.chain.tokenizers;

import functions.parser.type.SeparatorType;
import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import functions.parser.node.impl.TypeTokenNode;

import java.util.Deque;

/**
 * 逗号（,）操作符分词器
 * <p>
 * 识别并解析逗号运算符，将其转换为 {@link TypeTokenNode} 类型 token 节点。
 * 逗号在函数参数列表中用作参数分隔符。
 *
 */
public class CommaTokenizer extends BaseTokenizer {
    
    /**
     * 识别并提取逗号 token
     * <p>
     * 若当前字符为 ','，则生成一个 comma 类型的 token 节点，压入输出双端队列，并返回下一位置。
     * 否则，委托给下一级分词器。
     *
     * @param input     原始字符串
     * @param start      当前位置
     * @param expressionTokens token 双端队列
     * @param next       下一级分词器
     * @return           下一位置
     */
    @Override
    public int tokenize(String input, int start, Deque<Node> expressionTokens,
            TokenStep next) {
        // Only a single ',' is consumed. Any other character, including the end-of-input sentinel,
        // goes to the next step at the same position.
        if (',' == this.peekChar(start, input)) {
            // push adds at the head, so the newest token is first. RightParenTokenizer relies on
            // this when it pops with pollFirst.
            expressionTokens.push(new TypeTokenNode(SeparatorType.COMMA));
            ++start;
        } else return next.tokenizeFrom(input, start, expressionTokens);
        return start;
    }
}
