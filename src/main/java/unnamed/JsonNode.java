/*
 * Reads a parsed org.json tree through nodes that each wrap one raw value and check its kind on
 * every access. get and getObject move down by name, and asString and asBoolean read leaves.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A JSON value read by name: get gives null for a missing name, asString / asBoolean fail on a
 * value of another kind, getObject gives null when missing and fails when not an object.
 */
public final class JsonNode {
    private final Object value;

    public JsonNode(Object value) {
        this.value = value;
    }

    public JsonNode get(String name) {
        // opt gives null only for an absent name. An explicit JSON null comes back as
        // JSONObject.NULL and is wrapped, so asString on that node fails. get itself fails when
        // this node is not an object.
        Object member = object().opt(name);
        return member == null ? null : new JsonNode(member);
    }

    public JsonNode getObject(String name) {
        JsonNode member = get(name);
        if (member != null) {
            // Called only for its check; the result is discarded.
            member.object();
        }
        return member;
    }

    public String asString() {
        if (value instanceof String) {
            return (String) value;
        }
        throw new IllegalStateException("Not a string: " + value);
    }

    public boolean asBoolean() {
        if (value instanceof Boolean) {
            // Only a real Boolean passes; the string "true" throws.
            return (Boolean) value;
        }
        throw new IllegalStateException("Not a boolean: " + value);
    }

    private JSONObject object() {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new IllegalStateException("Not an object: " + value);
    }
}
