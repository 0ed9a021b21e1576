// Stand-in for the app's backend: the news channels and the customer's following list (see BackendServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsChannelRoutes {
    static final String FOLLOWING = "newsChannelFollowing";

    private NewsChannelRoutes() {
    }

    static void register(BackendServer server) {
        server.api("newsChannel/getList", NewsChannelRoutes::getList);
        server.api("newsChannel/updateFollowingList", NewsChannelRoutes::updateFollowingList);
    }

    /**
     * {"list": the channels}. With a stored following list, its channels are followed (with its
     * notify) in its weight order and come first, the others follow unfollowed in the data's order;
     * without one, the data's choices and weights hold. Weights are renumbered 1..n in the answer.
     */
    static JsonObject getList(Call call) {
        JsonArray following = call.customer().getAsJsonArray(FOLLOWING);
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement element : call.data.getAsJsonArray("newsChannels")) {
            JsonObject channel = BackendServer.copy(element);
            if (following != null) {
                JsonObject choice = find(following, channel.get("newsChannelId").getAsLong());
                channel.addProperty("following", choice != null);
                channel.addProperty("notify", choice != null && choice.get("notify").getAsBoolean());
                channel.addProperty("weight", choice != null ? choice.get("weight").getAsInt() : Integer.MAX_VALUE);
            }
            channels.add(channel);
        }
        channels.sort(Comparator.comparingInt(channel -> channel.get("weight").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject channel : channels) {
            channel.addProperty("weight", list.size() + 1);
            list.add(channel);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** Stores "list", [{newsChannelId, notify, weight}] of known channels, as the customer's following list. */
    static JsonObject updateFollowingList(Call call) {
        JsonObject customer = call.customer();
        JsonArray following = new JsonArray();
        for (JsonElement element : JsonParser.parseString(call.param("list")).getAsJsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            long id = sent.get("newsChannelId").getAsLong();
            if (find(call.data.getAsJsonArray("newsChannels"), id) == null) throw new Call.Refused(404, "No such news channel");
            JsonObject choice = new JsonObject();
            choice.addProperty("newsChannelId", id);
            choice.addProperty("notify", sent.get("notify").getAsBoolean());
            choice.addProperty("weight", sent.get("weight").getAsInt());
            following.add(choice);
        }
        customer.add(FOLLOWING, following);
        return new JsonObject();
    }

    static JsonObject find(JsonArray channels, long newsChannelId) {
        for (JsonElement channel : channels) {
            if (channel.getAsJsonObject().get("newsChannelId").getAsLong() == newsChannelId) return channel.getAsJsonObject();
        }
        return null;
    }
}
