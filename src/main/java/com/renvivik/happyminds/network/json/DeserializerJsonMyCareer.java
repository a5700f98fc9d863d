/*
 * Unwraps {mycareerinfo:{…},Result,Message} into a MyCareerWrapper. The inner object is parsed by
 * a separate Gson, then the top-level Result and Message are copied on. A reply with no
 * mycareerinfo key gives an empty wrapper.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DeserializerJsonMyCareer implements JsonDeserializer<MyCareerWrapper> {
    @Override
    public MyCareerWrapper deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        MyCareerWrapper myCareerWrapper = new MyCareerWrapper();
        try {
            if (json.getAsJsonObject().has("mycareerinfo")) {
                try {
                    JsonElement content = json.getAsJsonObject().get("mycareerinfo");
                    Gson gson = new Gson();

                    myCareerWrapper = gson.fromJson(content, type);
                    myCareerWrapper.setResult(json.getAsJsonObject().get("Result").getAsString());
                    myCareerWrapper.setMessage(json.getAsJsonObject().get("Message").getAsString());
                } catch (Exception e) {
                    // The failure values are fixed strings, so this branch can't throw. For
                    // example, mycareerinfo: null makes fromJson return null, setResult then
                    // fails, and the caller gets Error and BADREQUEST.
                    myCareerWrapper = new MyCareerWrapper();
                    myCareerWrapper.setResult("Error");
                    myCareerWrapper.setMessage("BADREQUEST");
                }
            }
            System.out.print(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myCareerWrapper;

    }
}
