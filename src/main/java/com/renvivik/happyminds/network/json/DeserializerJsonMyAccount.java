/*
 * Unwraps a reply shaped {contact:{…},Result,Message} into one MyAccountWrapper. The contact
 * object is parsed by a separate Gson, then the top-level Result and Message are copied onto it. A
 * reply without contact yields an empty wrapper.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DeserializerJsonMyAccount implements JsonDeserializer<MyAccountWrapper> {
    @Override
    public MyAccountWrapper deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        MyAccountWrapper myAccountWrapper = new MyAccountWrapper();
        try {
            if (json.getAsJsonObject().has("contact")) {
                try {
                    JsonElement content = json.getAsJsonObject().get("contact");
                    Gson gson = new Gson();

                    myAccountWrapper = gson.fromJson(content, type);
                    myAccountWrapper.setResult(json.getAsJsonObject().get("Result").getAsString());
                    myAccountWrapper.setMessage(json.getAsJsonObject().get("Message").getAsString());
                } catch (Exception e) {
                    // Any failure above, including a missing Result, resets the wrapper to Result
                    // Error with the server's Message. If Message is missing too, the outer catch
                    // returns this wrapper with Result Error and no message.
                    myAccountWrapper = new MyAccountWrapper();
                    myAccountWrapper.setResult("Error");
                    myAccountWrapper.setMessage(json.getAsJsonObject().get("Message").getAsString());
                }
            }
            System.out.print(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myAccountWrapper;

    }
}
