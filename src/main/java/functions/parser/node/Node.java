/*
 * Expression-tree node contract: a type tag, evaluation over named JSON objects, and rendered
 * text.
 */
package functions.parser.node;

import functions.parser.type.ResultType;

import java.util.Map;

import org.json.JSONObject;

public interface Node
{

    ResultType getType();

    Object evaluate( Map<String, JSONObject> context );

    String getText();
}
