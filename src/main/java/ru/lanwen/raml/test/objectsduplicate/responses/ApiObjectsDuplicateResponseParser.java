package ru.lanwen.raml.test.objectsduplicate.responses;

import ru.lanwen.raml.test.objects.schemas.MessageResp;

public class ApiObjectsDuplicateResponseParser {
    
    public static MessageResp parseMessageResp(io.restassured.response.Response response) {
        // JsonPath.config is static, so this sets the parser for every JsonPath use in the JVM,
        // not just this call.
        io.restassured.path.json.JsonPath.config = new io.restassured.path.json.config.JsonPathConfig()
            .defaultParserType(io.restassured.path.json.config.JsonParserType.GSON);
        // The path "." maps the whole response body onto MessageResp.
        return io.restassured.path.json.JsonPath.from(response.asInputStream()).getObject(".", MessageResp.class);
    }
}
