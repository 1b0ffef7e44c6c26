/*
 * Pairs a card's JSON data with an integer type; FeedAdapter reports the type as the row's view
 * type and binds the JSON into that row's host.
 */
package feed.card.dynamic.render.adapter;

import org.json.JSONObject;

public class CardItem {
    private JSONObject json;
    private int type;

    /**
     * Leaves json null and type zero until the setters are called.
     */
    public CardItem() {
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public CardItem(JSONObject json, int type) {
        this.json = json;
        this.type = type;
    }
}
