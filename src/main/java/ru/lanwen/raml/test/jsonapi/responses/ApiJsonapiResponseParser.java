/*
 * Turns a Response body into a GroupResp: it reads the whole stream with JsonPath and maps the
 * root "." onto that class. Each call sets the global JsonPath.config to Gson.
 */
package ru.lanwen.raml.test.jsonapi.responses;

import io.restassured.path.json.JsonPath;
import io.restassured.path.json.config.JsonParserType;
import io.restassured.path.json.config.JsonPathConfig;
import io.restassured.response.Response;

import ru.lanwen.raml.test.objects.schemas.GroupResp;

public class ApiJsonapiResponseParser {
    public static GroupResp parseGroupResp(Response response) {
        JsonPath.config = new JsonPathConfig().defaultParserType(JsonParserType.GSON);
        return JsonPath.from(response.asInputStream()).getObject(".", GroupResp.class);
    }
}
