/*
 * Gson deserializer that turns a reply of the form
 * {_dataset:{ContactUs:[{Email,Address,Phone}]},Message} into a ContactUsResponse. It reads only
 * the first row and strips double quotes from its three values. Failures are caught at three
 * levels instead of being thrown, so the caller always receives a ContactUsResponse object.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DeserializerJsonContactUs implements JsonDeserializer<ContactUsResponse> {
    @Override
    public ContactUsResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        ContactUsResponse contactUsResponseBean = new ContactUsResponse();

        try {
            // Without a _dataset key, the bean is returned with nothing set, not even a Message.
            if (json.getAsJsonObject().has("_dataset")) {
                try {
                    if (json.getAsJsonObject().get("_dataset").getAsJsonObject().get("ContactUs") != null) {

                        try {
                            JsonArray contactUsArray = json.getAsJsonObject().get("_dataset").getAsJsonObject()
                                    .get("ContactUs").getAsJsonArray();
                            // An empty ContactUs array makes get(0) throw; the empty catch then
                            // leaves the contact fields unset and still reads Message. Phone is
                            // stored through setContactUs.
                            contactUsResponseBean.setEmail(contactUsArray.get(0).getAsJsonObject().get("Email").getAsString().replace("\"", ""));
                            contactUsResponseBean.setAddress(contactUsArray.get(0).getAsJsonObject().get("Address").getAsString().replace("\"", ""));
                            contactUsResponseBean.setContactUs(contactUsArray.get(0).getAsJsonObject().get("Phone").getAsString().replace("\"",""));
                        } catch (Exception e) {
                        }
                    }
                    contactUsResponseBean.setMessage(json.getAsJsonObject().get("Message").getAsString());
                } catch (Exception e) {
                    // Reached when _dataset isn't an object or Message is missing; the fresh bean
                    // drops any contact fields already set and reports OK.
                    contactUsResponseBean = new ContactUsResponse();
                    contactUsResponseBean.setMessage("OK");
                }
            }
            System.out.print(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactUsResponseBean;

    }
}
