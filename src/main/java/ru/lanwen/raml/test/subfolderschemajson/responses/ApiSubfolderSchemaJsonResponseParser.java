package ru.lanwen.raml.test.subfolderschemajson.responses;

import io.restassured.path.json.JsonPath;
import io.restassured.path.json.config.JsonParserType;
import io.restassured.path.json.config.JsonPathConfig;
import io.restassured.response.Response;

import ru.lanwen.raml.test.objects.schemas.responses.Schema;
import ru.lanwen.raml.test.objects.schemas.responses.Schema2;

/**
 * Parser for method RAML
 */
public class ApiSubfolderSchemaJsonResponseParser {

    /**
     * No documentation found in RAML.
     * @param resp - response to parse
     * @return Schema model object
     */
    public static Schema parseSchema(Response resp) {
        // This sets a static, JVM-wide JsonPath setting, not one for this call only, so every
        // later JsonPath use parses with Gson.
        JsonPath.config = new JsonPathConfig().defaultParserType(JsonParserType.GSON);
        // "." selects the document root, so the whole body is mapped onto Schema.
        return JsonPath.from(resp.asInputStream()).getObject(".", Schema.class);
    }

    /**
     * No documentation found in RAML.
     * @param resp - response to parse
     * @return Schema2 model object
     */
    public static Schema2 parseSchema2(Response resp) {
        JsonPath.config = new JsonPathConfig().defaultParserType(JsonParserType.GSON);
        return JsonPath.from(resp.asInputStream()).getObject(".", Schema2.class);
    }

}
