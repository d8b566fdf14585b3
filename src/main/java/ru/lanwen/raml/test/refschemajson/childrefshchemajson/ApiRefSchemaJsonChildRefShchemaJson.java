package ru.lanwen.raml.test.refschemajson.childrefshchemajson;

import io.restassured.RestAssured;

import ru.lanwen.raml.test.objects.schemas.Schema;

/**
 * Wrapper for REQ_URI, usually created by its parent with the parent's request builder.
 */
public class ApiRefSchemaJsonChildRefShchemaJson {
    public static final String REQ_URI = "/ref_schema_json/child_ref_shchema_json";
    private io.restassured.builder.RequestSpecBuilder reqSpec;
    private io.restassured.builder.ResponseSpecBuilder respSpec;
    
    public ApiRefSchemaJsonChildRefShchemaJson() {
        this.reqSpec = new io.restassured.builder.RequestSpecBuilder();
        this.respSpec = new io.restassured.builder.ResponseSpecBuilder();
    }
    
    /**
     * Sharing the parent's builder means withSchema here also changes the body the parent would
     * send.
     */
    public ApiRefSchemaJsonChildRefShchemaJson(io.restassured.builder.RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new io.restassured.builder.ResponseSpecBuilder();
    }
    
    /**
     * Builds both specs fresh on each call so that any withReq or withResp change is picked up.
     */
    public <T> T get(java.util.function.Function<io.restassured.response.Response, T> handler) {
        return handler.apply(RestAssured.given()
            .spec(reqSpec.build())
            .expect()
            .spec(respSpec.build())
            .when()
            .get(REQ_URI));
    }
    
    public <T> T post(java.util.function.Function<io.restassured.response.Response, T> handler) {
        return handler.apply(RestAssured.given()
            .spec(reqSpec.build())
            .expect()
            .spec(respSpec.build())
            .when()
            .post(REQ_URI));
    }
    
    public ApiRefSchemaJsonChildRefShchemaJson withSchema(Schema body) {
        this.reqSpec.addHeader("Content-Type", "application/json");
        // Fields that are null are kept in the JSON as null values.
        this.reqSpec.setBody(new com.google.gson.GsonBuilder().serializeNulls().create().toJson(body));
        return this;
    }
    
    public ApiRefSchemaJsonChildRefShchemaJson withDefaults() {
        
        return this;
    }
    
    public ApiRefSchemaJsonChildRefShchemaJson withReq(java.util.function.Consumer<io.restassured.builder.RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    public ApiRefSchemaJsonChildRefShchemaJson withResp(java.util.function.Consumer<io.restassured.builder.ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
}
