package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A command sent through the voice room's channel: its type code, a label, a count and who sends it
 * (details). Written as JSON; the type sits under the key that MemberShareUtils.parseIntValue reads.
 */
public class RoomCommand {
    private static final Gson GSON = new Gson();

    public final int type;
    public Details details;
    public String label;
    public int count;

    protected RoomCommand(int type, Details details) {
        this.type = type;
        this.details = details;
    }

    public Details getDetails() {
        return details;
    }

    public String execute() {
        JsonObject json = new JsonObject();
        json.addProperty(StringDecoder.decode("", ""), type);
        json.addProperty("label", label);
        json.addProperty("count", count);
        json.add("details", GSON.toJsonTree(details == null ? new Details() : details));
        return json.toString();
    }

    protected static void read(RoomCommand command, String content) {
        try {
            JsonObject json = GSON.fromJson(content, JsonObject.class);
            if (json.has("label") && !json.get("label").isJsonNull()) command.label = json.get("label").getAsString();
            if (json.has("count")) command.count = json.get("count").getAsInt();
            if (json.has("details")) command.details = GSON.fromJson(json.get("details"), Details.class);
        } catch (Exception e) {
            Logger.log(e.toString());
        }
        if (command.details == null) command.details = new Details();
    }
}
