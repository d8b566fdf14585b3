/*
 * Turns a Response body into a MessageResp: it reads the stream with JsonPath and maps the root
 * "." onto that class. Each call first sets the global JsonPath.config to Gson.
 */
package ru.lanwen.raml.test.jsonapi.uriparam.responses;

import io.restassured.path.json.JsonPath;
import io.restassured.path.json.config.JsonParserType;
import io.restassured.path.json.config.JsonPathConfig;
import io.restassured.response.Response;

import ru.lanwen.raml.test.objects.schemas.MessageResp;

public class ApiJsonapiUriParamResponseParser {
    public static MessageResp parseMessageResp(Response response) {
        JsonPath.config = new JsonPathConfig().defaultParserType(JsonParserType.GSON);
        return JsonPath.from(response.asInputStream()).getObject(".", MessageResp.class);
    }
}
