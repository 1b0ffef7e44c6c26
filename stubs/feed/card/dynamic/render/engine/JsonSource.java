// Stand-in for the template engine's JSON source (the engine is not served): the source of card
// data that the feed hands to every host; the hosts only keep it.
package feed.card.dynamic.render.engine;

public interface JsonSource {
}
