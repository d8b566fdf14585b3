/*
 * Offers two static parsers that read a response body with Gson-backed JsonPath, one binding it to
 * Otherschema and one to Schema2. Either can be passed as the handler to get or post.
 */
package ru.lanwen.raml.test.refschemajson.childrefshchemajson.responses;

import io.restassured.path.json.JsonPath;
import io.restassured.path.json.config.JsonParserType;
import io.restassured.path.json.config.JsonPathConfig;
import io.restassured.response.Response;

import ru.lanwen.raml.test.objects.schemas.Otherschema;
import ru.lanwen.raml.test.objects.schemas.Schema2;

public class ApiRefSchemaJsonChildRefShchemaJsonResponseParser {
    
    public static Otherschema parseOtherschema(Response response) {
        JsonPath.config = new JsonPathConfig()
            .defaultParserType(JsonParserType.GSON);
        return JsonPath.from(response.asInputStream()).getObject(".", Otherschema.class);
    }
    
    public static Schema2 parseSchema2(Response response) {
        // Each parser resets the static JsonPath.config, which affects every other JsonPath user
        // in the process.
        JsonPath.config = new JsonPathConfig()
            .defaultParserType(JsonParserType.GSON);
        return JsonPath.from(response.asInputStream()).getObject(".", Schema2.class);
    }
}
