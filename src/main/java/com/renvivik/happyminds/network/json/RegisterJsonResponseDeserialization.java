/*
 * Turns a sign-up reply into a SignUpResponse for Gson. When the top-level object has a
 * "UserDetails" member, a fresh Gson parses that member into the target type, and Message and
 * Result are then copied from the top level. Without that member an empty SignUpResponse is
 * returned. Any exception along the way swaps in a fixed error response instead of being thrown.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RegisterJsonResponseDeserialization implements JsonDeserializer<SignUpResponse>
{

    @Override
    public SignUpResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException
    {
        SignUpResponse wrapper = new SignUpResponse();
        try
        {
            // get json element from the sign up response
            if (json.getAsJsonObject().has("UserDetails"))
            {
                // get user details
                final JsonElement signUpResponse = json.getAsJsonObject().get("UserDetails");
                // convert json element to sign up response
                wrapper = new Gson().fromJson(signUpResponse, typeOfT);
                // A missing Message or Result makes get return null, so getAsString throws and the
                // catch below supplies the error response.
                wrapper.setMessage(json.getAsJsonObject().get("Message").getAsString());
                wrapper.setResult(json.getAsJsonObject().get("Result").getAsString());
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            wrapper = new SignUpResponse();
            wrapper.setMessage("Email ID Already Registerred");
            wrapper.setResult("Error");
        }

        return wrapper;
    }

}
