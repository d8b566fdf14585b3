package ru.lanwen.raml.test.refschemajson.responses;

import ru.lanwen.raml.test.objects.schemas.Otherschema;
import ru.lanwen.raml.test.objects.schemas.Schema;

/**
 * Parses responses from the ref_schema_json path into Otherschema or Schema.
 */
public class ApiRefSchemaJsonResponseParser {
    
    public static Otherschema parseOtherschema(io.restassured.response.Response response) {
        // This assignment replaces the global JsonPath config each time it runs.
        io.restassured.path.json.JsonPath.config = new io.restassured.path.json.config.JsonPathConfig()
            .defaultParserType(io.restassured.path.json.config.JsonParserType.GSON);
        return io.restassured.path.json.JsonPath.from(response.asInputStream()).getObject(".", Otherschema.class);
    }
    
    /**
     * Binds the whole body, path ".", to Schema using GSON.
     */
    public static Schema parseSchema(io.restassured.response.Response response) {
        io.restassured.path.json.JsonPath.config = new io.restassured.path.json.config.JsonPathConfig()
            .defaultParserType(io.restassured.path.json.config.JsonParserType.GSON);
        return io.restassured.path.json.JsonPath.from(response.asInputStream()).getObject(".", Schema.class);
    }
}
