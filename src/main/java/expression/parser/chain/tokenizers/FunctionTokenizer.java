package expression.parser.chain.tokenizers;

import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import functions.parser.node.impl.FunctionNode;
import app.expr.parser.CharClassifier;

import java.util.Deque;

/**
 * 函数名分词器
 * :
 * 识别并解析函数调用的函数名部分。与标识符不同，函数名必须后跟左圆括号。
 * 该分词器识别出函数名后生成一个 {@link FunctionNode}，
 * 参数列表的识别由 {@link RightParenTokenizer} 负责处理（当遇到 ')' 时）。
 *
 */
public class FunctionTokenizer extends BaseTokenizer {
    
    /**
     * 识别并提取函数名 token
     * <p>
     * 从当前位置扫描字符序列，识别字母、数字组合作为函数名，
     * 直到遇到左圆括号（'('）为止。
     * 若左圆括号未出现，则不视为函数名，委托给下一级分词器。
     * 若找到左圆括号，生成 FunctionNode 并压入输出双端队列。
     *
     * @param input     原始字符串
     * @param start      当前位置
     * @param expressionTokens token 双端队列
     * @param next       下一级分词器
     * @return           左圆括号后的下一位置
     */
    @Override
    public int tokenize(String input, int start, Deque<Node> expressionTokens,
            TokenStep next) {
        // start is not checked to be a letter. A digit-led name such as "2(" is accepted, and a
        // '(' at start gives an empty name.
        int end = start;
        while (CharClassifier.isLetter(this.peekChar(end, input)) || CharClassifier.isDigit(this.peekChar(end, input))) {
            ++end;
        }
        // '(' must follow the name directly. On failure start is unchanged, since only end
        // moved.
        if (this.peekChar(end, input) != '(') return next.tokenizeFrom(input, start, expressionTokens);
        String name = input.substring(start, end);
        expressionTokens.push(new FunctionNode(name));
        // The '(' is consumed here. RightParenTokenizer stops at this FunctionNode instead of a
        // LEFT_PAREN marker.
        start = end;
        ++start;
        return start;
    }
}
