package expression.parser.chain;

import functions.parser.node.Node;

import java.util.Deque;

/**
 * 词法分析链步骤接口
 * <p>
 * {@code TokenStep} 定义了链式分词器的接口，每个分词器负责识别特定类型的局部模式（数字、变量、运算符等）。
 * 通过链式调用，多个分词器可协同完成整个表达式的 token 化过程。
 *
 */
public interface TokenStep {
    /**
     * 从指定位置的字符串提取 token
     * <p>
     * 在给定字符串和位置的上下文中，识别并提取出一个 token。识别成功后，将 token 节点写入输出双端队列，
     * 并返回处理后的新位置。
     *
     * @param input  原始输入字符串
     * @param start      当前扫描位置（相对于字符串起点）
     * @param tokenQueue token 双端队列：将识别出的 token 直接压入此双端队列（使用 push）
     * @return           下一扫描位置
     */
    int tokenizeFrom(String input, int start, Deque<Node> tokenQueue);
}
