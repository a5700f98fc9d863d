package com.renvivik.happyminds.network.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each deserializer of network/json reading a reply of its endpoint. */
public class DeserializersTest {

    private static <T> T read(Class<T> type, Object deserializer, String json) {
        Gson gson = new GsonBuilder().registerTypeAdapter(type, deserializer).create();
        return gson.fromJson(json, type);
    }

    @Test
    public void loginReadsTheUserDetailsAndTheMessage() {
        LoginResponse login = read(LoginResponse.class, new LoginJsonResponseDeserialization(),
                "{\"userdetails\":{\"UserID\":\"2\",\"Username\":\"a@b.c\",\"FirstName\":\"Ann\","
                        + "\"isvalidgcmid\":true},\"Message\":\"Success\",\"Result\":\"OK\"}");
        assertEquals("Success", login.getMessage());
        assertEquals("2", login.getUserId());
        assertEquals("a@b.c", login.getUsername());
        assertEquals("Ann", login.getFirstName());
        assertTrue(login.isvalidgcmid());

        LoginResponse refused = read(LoginResponse.class, new LoginJsonResponseDeserialization(),
                "{\"userdetails\":{},\"Message\":\"Invalid Password\"}");
        assertEquals("Invalid Password", refused.getMessage());
        assertNull(refused.getUserId());
    }
}
