/*
 * Tokenizes an expression with a shared chain of tokenizers, builds a node tree from the tokens
 * and evaluates that tree against JSON data. The chain is built once in the static initializer,
 * while each parser owns its own token deque and root node. All parsing happens in the
 * constructor, so evaluate can run repeatedly with different data.
 */
package functions.parser;

import app.expr.parser.ExpressionBuilder;
import expression.parser.chain.TokenStep;
import expression.parser.chain.tokenizers.BaseTokenizer;
import expression.parser.chain.tokenizers.CommaTokenizer;
import expression.parser.chain.tokenizers.FunctionTokenizer;
import expression.parser.chain.tokenizers.IdentifierTokenizer;
import expression.parser.chain.tokenizers.LeftParenTokenizer;
import expression.parser.chain.tokenizers.NumberTokenizer;
import expression.parser.chain.tokenizers.OperatorTokenizer;
import expression.parser.chain.tokenizers.QuotedStringTokenizer;
import expression.parser.chain.tokenizers.RightParenTokenizer;
import expression.parser.chain.tokenizers.WhitespaceTokenizer;
import functions.ParseException;
import functions.parser.node.Node;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExpressionParser {

    private static final TokenStep DEFAULT_CHAIN;
    private final TokenStep chain;
    // Stores the expression which is to be parsed.
    private String expression;
    private Deque<Node> tokens = new LinkedList<>();
    private Node root;

    private ExpressionParser(String expr, TokenStep chain) {
        // Tokenizes and parses the expression; any failure is wrapped in a ParseException.
        this.chain = chain;
        this.expression = expr;
        try {
            this.tokenize();
        } catch (Exception e) {
            // Catches any exception, including the IllegalArgumentException for an unrecognized
            // character and failures inside ExpressionBuilder.
            throw new ParseException(expr, e);
        }
    }

    public static ExpressionParser parse(String expression) {
        return new ExpressionParser(expression, DEFAULT_CHAIN);
    }

    private void tokenize() {
        int pos = 0, length = expression.length();
        while (pos < length) {
            int newPos = chain.tokenizeFrom(expression, pos, tokens);
            // No step consumed input, as happens when the terminal step is reached, and throwing
            // here also stops an endless loop. The message shows the text read so far.
            if (newPos == pos) {
                throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:"
                        + expression.substring(0, pos));
            }
            pos = newPos;
        }

        // Move the tokens into a list, reversing their order
        List<Node> tokenList = new ArrayList<>();
        Node node;
        while ((node = tokens.pollFirst()) != null) {
            // pollFirst takes from the head while add(0) inserts at the front, so a deque [c, b,
            // a] becomes the list [a, b, c].
            tokenList.add(0, node);
        }
        root = ExpressionBuilder.parse(tokenList, expression, pos);
        tokens = null;
    }

    public <T> T evaluate(JSONObject data) {
        Map<String, JSONObject> context = new HashMap<>();
        // The single data object is placed under "default_key", while the map overload lets
        // callers supply named objects themselves.
        context.put("default_key", data);
        return evaluate(context);
    }

    public <T> T evaluate(Map<String, JSONObject> context) {
        // T is chosen by the caller, and a mismatch fails with ClassCastException at the
        // assignment.
        return (T) root.evaluate(context);
    }

    static {
        BaseTokenizer[] tokenizers = new BaseTokenizer[]{
                new WhitespaceTokenizer(),
                new LeftParenTokenizer(),
                new RightParenTokenizer(),
                new QuotedStringTokenizer(),
                new FunctionTokenizer(),
                new CommaTokenizer(),
                new NumberTokenizer(),
                new IdentifierTokenizer(),
                new OperatorTokenizer()};
        // Terminal step that returns pos unchanged, which tokenize reads as an unrecognized
        // character.
        TokenStep chain = new TokenStep() {
            @Override
            public int tokenizeFrom(String expr, int pos, Deque<Node> tokens) {
                return pos;
            }
        };

        // Each tokenizer gets the rest of the chain as its fallback
        for (int i = tokenizers.length - 1; i > -1; i--) {
            // Walking backwards makes the whitespace tokenizer the outermost step and places the
            // operator tokenizer just before the terminal step.
            final BaseTokenizer tokenizer = tokenizers[i];
            // A fresh final copy in each iteration lets each anonymous step capture the chain
            // built so far.
            final TokenStep next = chain;
            chain = new TokenStep() {
                @Override
                public int tokenizeFrom(String expr, int pos, Deque<Node> tokens) {
                    return tokenizer.tokenize(expr, pos, tokens, next);
                }
            };
        }
        DEFAULT_CHAIN = chain;
    }
}
