package app.animation;

/**
 * Animatable properties: the key a template uses, the value type its animator parses ("float",
 * "int" or "pair"), and the property name its holders animate. A pair's holders append X and Y to
 * that name.
 */
public enum AnimationProperty {
    TRANSLATE("translate", "pair", "translation"),
    TRANSLATE_X("translateX", "float", "translationX"),
    TRANSLATE_Y("translateY", "float", "translationY"),
    SCALE("scale", "pair", "scale"),
    SCALE_X("scaleX", "float", "scaleX"),
    SCALE_Y("scaleY", "float", "scaleY"),
    ROTATE_X("rotateX", "float", "rotationX"),
    ROTATE_Y("rotateY", "float", "rotationY"),
    ROTATE_Z("rotateZ", "float", "rotation"),
    ALPHA("alpha", "float", "alpha"),
    BORDER_RADIUS("borderRadius", "float", "borderRadius"),
    BACKGROUND_COLOR("backgroundColor", "int", "backgroundColor");

    private final String key;
    private final String type;
    private final String propertyName;

    AnimationProperty(String key, String type, String propertyName) {
        this.key = key;
        this.type = type;
        this.propertyName = propertyName;
    }

    /**
     * Null for an unknown key.
     */
    public static AnimationProperty fromKey(String key) {
        for (AnimationProperty property : values()) {
            if (property.key.equals(key)) {
                return property;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getPropertyName() {
        return propertyName;
    }
}
