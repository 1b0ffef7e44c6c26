package expression.parser.chain.tokenizers;

import functions.parser.type.SeparatorType;
import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import functions.parser.node.impl.TypeTokenNode;

import java.util.Deque;

/**
 * 左圆括号（() 分词器
 * <p>
 * 识别并解析左圆括号，将其转换为 {@link TypeTokenNode} 类型 token 节点。
 * 左圆括号用于表达式分组和函数调用。
 *
 */
public class LeftParenTokenizer extends BaseTokenizer {
    
    /**
     * 识别并提取左圆括号 token
     * <p>
     * 若当前字符为 '('，则生成一个 lparen 类型的 token 节点，压入输出双端队列，并返回下一位置。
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
        // Any other character goes to the next step unchanged.
        if ('(' == this.peekChar(start, input)) {
            // The marker stays in the deque until a later ')' pops back to it. That ')' consumes
            // the marker.
            expressionTokens.push(new TypeTokenNode(SeparatorType.LEFT_PAREN));
            ++start;
        } else return next.tokenizeFrom(input, start, expressionTokens);
        return start;
    }
}
