/*
 * Wraps GET and POST calls to /ref_schema_json with rest-assured and lets callers step down to the
 * child resource. Request and response builders are filled through the fluent with* methods. Every
 * get or post builds specs from their current state and passes the Response to a caller-supplied
 * function. The child shares this instance's request builder, so headers and a body set here go
 * along with it.
 */
package ru.lanwen.raml.test.refschemajson;

import com.google.gson.GsonBuilder;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

import ru.lanwen.raml.test.objects.schemas.Schema;
import ru.lanwen.raml.test.refschemajson.childrefshchemajson.ApiRefSchemaJsonChildRefShchemaJson;

public class ApiRefSchemaJson {
    public static final String REQ_URI = "/ref_schema_json";
    private RequestSpecBuilder reqSpec;
    private ResponseSpecBuilder respSpec;
    
    public ApiRefSchemaJson() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }
    
    public ApiRefSchemaJson(RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new ResponseSpecBuilder();
    }
    
    public <T> T get(Function<Response, T> handler) {
        return handler.apply(RestAssured.given()
            .spec(reqSpec.build())
            .expect()
            .spec(respSpec.build())
            .when()
            .get(REQ_URI));
    }
    
    /**
     * Any body set earlier by withSchema is sent. A failed respSpec expectation throws before the
     * handler sees the Response.
     */
    public <T> T post(Function<Response, T> handler) {
        return handler.apply(RestAssured.given()
            .spec(reqSpec.build())
            .expect()
            .spec(respSpec.build())
            .when()
            .post(REQ_URI));
    }
    
    public ApiRefSchemaJson withSchema(Schema body) {
        this.reqSpec.addHeader("Content-Type", "application/json");
        // Because of serializeNulls, null fields are written as JSON null rather than dropped.
        this.reqSpec.setBody(new GsonBuilder().serializeNulls().create().toJson(body));
        return this;
    }
    
    public ApiRefSchemaJson withDefaults() {
        
        return this;
    }
    
    public ApiRefSchemaJson withReq(Consumer<RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    public ApiRefSchemaJson withResp(Consumer<ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
    
    /**
     * Hands over the same RequestSpecBuilder, not a copy, so later withReq calls on either object
     * change both. Response expectations are not carried over, because the child creates its own
     * response builder.
     */
    public ApiRefSchemaJsonChildRefShchemaJson childRefShchemaJson() {
        return new ApiRefSchemaJsonChildRefShchemaJson(reqSpec);
    }
}
