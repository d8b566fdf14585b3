/*
 * Turns a response into a MessageResp by reading its body stream with JsonPath set to the Gson
 * parser.
 */
package ru.lanwen.raml.test.objectsduplicate.responses;

import io.restassured.path.json.JsonPath;
import io.restassured.path.json.config.JsonParserType;
import io.restassured.path.json.config.JsonPathConfig;
import io.restassured.response.Response;

import ru.lanwen.raml.test.objects.schemas.MessageResp;

public class ApiObjectsDuplicateResponseParser {
    
    public static MessageResp parseMessageResp(Response response) {
        // JsonPath.config is static, so this switches the default parser for every later JsonPath
        // use in the process.
        JsonPath.config = new JsonPathConfig()
            .defaultParserType(JsonParserType.GSON);
        return JsonPath.from(response.asInputStream()).getObject(".", MessageResp.class);
    }
}
