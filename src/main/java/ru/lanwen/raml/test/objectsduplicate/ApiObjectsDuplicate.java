package ru.lanwen.raml.test.objectsduplicate;

import io.restassured.RestAssured;

import ru.lanwen.raml.test.objects.schemas.MessageResp;

/**
 * Request wrapper for REQ_URI; the request builder may be shared with parent or child wrappers,
 * while the response builder is always its own.
 */
public class ApiObjectsDuplicate {
    public static final String REQ_URI = "/objects_duplicate";
    private io.restassured.builder.RequestSpecBuilder reqSpec;
    private io.restassured.builder.ResponseSpecBuilder respSpec;
    
    public ApiObjectsDuplicate() {
        this.reqSpec = new io.restassured.builder.RequestSpecBuilder();
        this.respSpec = new io.restassured.builder.ResponseSpecBuilder();
    }
    
    /**
     * The given builder is kept, not copied, so headers and bodies set here also reach whoever
     * passed it in.
     */
    public ApiObjectsDuplicate(io.restassured.builder.RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new io.restassured.builder.ResponseSpecBuilder();
    }
    
    /**
     * Both specs are rebuilt on every call, so changes made through withReq or withResp after
     * construction still apply.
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
    
    public ApiObjectsDuplicate withMessageResp(MessageResp body) {
        this.reqSpec.addHeader("Content-Type", "application/json");
        // serializeNulls writes null fields as explicit JSON nulls instead of leaving them out.
        this.reqSpec.setBody(new com.google.gson.GsonBuilder().serializeNulls().create().toJson(body));
        return this;
    }
    
    public ApiObjectsDuplicate withDefaults() {
        
        return this;
    }
    
    public ApiObjectsDuplicate withReq(java.util.function.Consumer<io.restassured.builder.RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    public ApiObjectsDuplicate withResp(java.util.function.Consumer<io.restassured.builder.ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
}
