/*
 * Turns a login reply into a LoginResponse by reading the user fields from the nested userdetails
 * value, then copying the top-level Message and Result onto it. Without userdetails an empty
 * LoginResponse comes back; a parsing error is printed and whatever was built so far is returned.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LoginJsonResponseDeserialization implements JsonDeserializer<LoginResponse> {

    @Override
    public LoginResponse deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {
        LoginResponse wrapper = new LoginResponse();
        try {
            if(je.getAsJsonObject().has("userdetails")) {
                JsonElement content = je.getAsJsonObject().get("userdetails");
                if (content.isJsonArray()) {
                    // A list of user entries: the first is the user, an empty list gives no user fields
                    content = content.getAsJsonArray().size() > 0 ? content.getAsJsonArray().get(0) : new JsonObject();
                }
                // A new Gson has no adapter registered, so this reads fields by reflection instead
                // of calling this method again.
                wrapper = new Gson().fromJson(content, type);
                // Message is copied first, so if it is missing the exception skips the Result copy
                // too.
                wrapper.setMessage(je.getAsJsonObject().get("Message").getAsString());
                wrapper.setResult(je.getAsJsonObject().get("Result").getAsString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return wrapper;
    }
}
