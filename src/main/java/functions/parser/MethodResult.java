package functions.parser;

import java.util.Arrays;

/**
 * Mutable holder for a parsed method call, made of a name that FunctionLookup resolves and its
 * positional arguments.
 */
public class MethodResult {
    private String methodName;
    private Object[] args;

    public String getMethodName() {
        return methodName;
    }

    @Override
    public String toString() {
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }

    public void setArgs(Object[] args) {
        // The array is stored as given, not copied.
        this.args = args;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public Object[] getArgs() {
        return args;
    }
}
