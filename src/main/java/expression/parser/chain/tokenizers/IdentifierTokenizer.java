package expression.parser.chain.tokenizers;

import functions.parser.type.NamedOperatorTable;
import expression.parser.chain.TokenStep;
import functions.parser.node.Node;
import functions.parser.node.impl.KeywordNode;
import functions.parser.node.impl.VariableToken;
import app.expr.parser.CharClassifier;

import java.util.Deque;

/**
 * 标识符分词器
 * <p>
 * 识别并解析变量名、命名运算符等标识符。标识符可包含字母、数字、点、下划线等字符。
 * 支持命名运算符的识别。
 *
 */
public class IdentifierTokenizer extends BaseTokenizer {
    
    /**
     * 扫描标识符字符并生成对应的 token
     * <p>
     * 从当前位置开始扫描，识别所有属于标识符的字符（字母、数字、点、下划线、方括号、连字符）。
     * 若识别出的名称是命名运算符，生成 {@link KeywordNode}；
     * 否则生成 {@link VariableToken}（变量）。
     *
     * @param input     原始字符串
     * @param start      标识符起始索引
     * @param expressionTokens token 双端队列，识别的 token 压入此队列
     * @return           标识符结束后的下一位置
     */
    private int readName(String input, int start, Deque<Node> expressionTokens) {
        int offset;
        char c;
        // The first character was already checked to be a letter. After it, '-' is part of the
        // name, so "a-b" is one variable named "a-b". Brackets need not be balanced.
        for (offset = 0; CharClassifier.isLetter(c = this.peekChar(offset + start, input))
                || CharClassifier.isDigit(c)
                || '.' == c || '[' == c || ']' == c || '_' == c || '-' == c; ++offset) {
        }
        String name = input.substring(start, offset + start);
        // The whole scanned name is matched against the named operators.
        if (NamedOperatorTable.lookup(name) != null) {
            expressionTokens.push(new KeywordNode(name));
        } else {
            expressionTokens.push(new VariableToken(name));
        }
        return offset + start;
    }
    
    /**
     * 识别并提取标识符 token
     * <p>
     * 若当前字符为字母，调用 {@link #readName} 进行标识符识别；
     * 否则委托给下一级分词器。
     *
     * @param input     原始字符串
     * @param start      当前位置
     * @param expressionTokens token 双端队列
     * @param next       下一级分词器
     * @return           标识符后的下一位置
     */
    @Override
    public int tokenize(String input, int start, Deque<Node> expressionTokens,
            TokenStep next) {
        // Only a letter can start an identifier; digits, '.', '_' and the rest are accepted only
        // after it.
        return !CharClassifier.isLetter(this.peekChar(start, input))
                ? next.tokenizeFrom(input, start, expressionTokens)
                : this.readName(input, start, expressionTokens);
    }
}
