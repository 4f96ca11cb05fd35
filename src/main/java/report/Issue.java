/*
 * Holds one issue's tag, type and JSON content, and turns them into a JSON object under the keys
 * tag, type and content.
 */
package report;

import org.json.JSONException;
import org.json.JSONObject;

/** A problem the performance monitor found: its tag, type and content. */
public class Issue {

    public String tag;
    public int type;
    public JSONObject content;

    public Issue() {
    }

    public Issue(String tag, int type, JSONObject content) {
        this.tag = tag;
        this.type = type;
        this.content = content;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("tag", tag);
        object.put("type", type);
        object.put("content", content);
        return object;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return String.valueOf(tag);
        }
    }
}
