/*
 * Provides static parsers that bind a response body to Otherschema or Schema. Either can serve as
 * the handler argument of get or post.
 */
package ru.lanwen.raml.test.refschemajson.responses;

import io.restassured.path.json.JsonPath;
import io.restassured.path.json.config.JsonParserType;
import io.restassured.path.json.config.JsonPathConfig;
import io.restassured.response.Response;

import ru.lanwen.raml.test.objects.schemas.Otherschema;
import ru.lanwen.raml.test.objects.schemas.Schema;

public class ApiRefSchemaJsonResponseParser {
    
    public static Otherschema parseOtherschema(Response response) {
        // Setting the static JsonPath.config here changes the default parser for the whole
        // process, not just for this call.
        JsonPath.config = new JsonPathConfig()
            .defaultParserType(JsonParserType.GSON);
        return JsonPath.from(response.asInputStream()).getObject(".", Otherschema.class);
    }
    
    public static Schema parseSchema(Response response) {
        JsonPath.config = new JsonPathConfig()
            .defaultParserType(JsonParserType.GSON);
        return JsonPath.from(response.asInputStream()).getObject(".", Schema.class);
    }
}
