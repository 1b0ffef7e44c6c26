// Stand-in for the template engine's renderer spec (the engine is not served): the card template
// that CardRenderer builds a host tree from.
package feed.card.dynamic.render.engine.spec;

import org.json.JSONObject;

public class RendererSpec {
    private final JSONObject template;

    public RendererSpec(JSONObject template) {
        this.template = template;
    }

    public JSONObject getTemplate() {
        return template;
    }
}
