/*
 * Turns a social-network login reply into a SignUpResponse for Gson. When the top-level object has
 * "UserDetails", a fresh Gson parses that member into the target type, and Message and Result are
 * then copied from the top level. Without that member an empty SignUpResponse comes back. Any
 * exception is replaced by a fixed "ERROR" response, so callers never see a thrown parse failure.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SocialNetworkJsonResponseDeserialization implements JsonDeserializer<SignUpResponse>
{

    @Override
    public SignUpResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException
    {
        SignUpResponse wrapper = new SignUpResponse();
        // A reply that is not a JSON object also throws here and gets the fallback.
        try
        {
            // get json element from the social network response
            if (json.getAsJsonObject().has("UserDetails"))
            {
                // get user details
                final JsonElement userDetails = json.getAsJsonObject().get("UserDetails");
                // convert json element to sign up response
                wrapper = new Gson().fromJson(userDetails, typeOfT);
                // A missing Message or Result makes getAsString throw, which lands in the catch
                // below.
                wrapper.setMessage(json.getAsJsonObject().get("Message").getAsString());
                wrapper.setResult(json.getAsJsonObject().get("Result").getAsString());
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            wrapper = new SignUpResponse();
            wrapper.setMessage("Sorry, EMail ID Already Registered with us");
            wrapper.setResult("ERROR");
        }

        return wrapper;
    }

}
