/*
 * Builds a ForumQuestionDetailsResponse from a reply that puts the question under objquestion and
 * the answers in a questionResponses array. The question is parsed by Gson directly. Each answer
 * is copied field by field into a ForumDetailQuestionsResponses, and the list is attached only
 * after the whole loop finishes. Any exception is printed, and whatever was built so far is
 * returned.
 */
package com.renvivik.happyminds.network.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DeserializerJsonForumQuestionDetailsResponse implements JsonDeserializer<ForumQuestionDetailsResponse> {
    @Override
    public ForumQuestionDetailsResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        ForumQuestionDetailsResponse questionDetailsBean = new ForumQuestionDetailsResponse();
        try {
            // If objquestion is absent, questionResponses is ignored and an empty bean is
            // returned.
            if (json.getAsJsonObject().has("objquestion")) {

                JsonElement content = json.getAsJsonObject().get("objquestion");
                // A separate Gson is used rather than context, which would route the same type
                // back to this deserializer.
                Gson gson = new Gson();

                // A JSON null under objquestion makes this return null, and that null is what the
                // method returns.
                questionDetailsBean = gson.fromJson(content, type);


                if (json.getAsJsonObject().has("questionResponses")) {

                    JsonElement jsonElement = json.getAsJsonObject().getAsJsonArray("questionResponses");
                    ArrayList<ForumDetailQuestionsResponses> arrayList = new ArrayList<>();
                    for (int i = 0; i < jsonElement.getAsJsonArray().size(); i++) {
                        ForumDetailQuestionsResponses quesResponseBean = new ForumDetailQuestionsResponses();

                        // Unlike the other fields, this one goes through getAsString directly, so
                        // one answer without qrresponse_Id aborts the loop. For example, with
                        // three answers where the second lacks the id, the question comes back
                        // with no answer list at all.
                        quesResponseBean.setResponseId(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("qrresponse_Id").getAsString().replace("\"", ""));
                        quesResponseBean.setResponseText(string(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("qrresponse_text")));
                        quesResponseBean.setCreatedBy(string(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("qrcreated_by")));
                        quesResponseBean.setUserId(string(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("qruser_id")));
                        quesResponseBean.setQuestionId(string(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("qrquestion_Id")));
                        quesResponseBean.setCreatedDate(string(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("qrcreated_date")));
                        quesResponseBean.setMessage(string(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("Message")));
                        quesResponseBean.setResult(string(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("Result")));
                        quesResponseBean.setStatus(string(jsonElement.getAsJsonArray().get(i).getAsJsonObject().get("qrstatus")));
                        arrayList.add(quesResponseBean);
                    }
                    questionDetailsBean.setArrayList(arrayList);
                }
            }
            System.out.print(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questionDetailsBean;

    }

    // The value's own text; a JSON null or an absent key gives null
    private static String string(JsonElement value) {
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
