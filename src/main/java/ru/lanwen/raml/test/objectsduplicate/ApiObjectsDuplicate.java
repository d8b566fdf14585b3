/*
 * Wraps GET and POST calls to /objects_duplicate with rest-assured. Callers fill a request builder
 * and a response builder through the fluent with* methods, then call get or post. Each call builds
 * both specs from the builders' current state, sends the request and returns whatever the
 * caller-supplied function makes of the Response.
 */
package ru.lanwen.raml.test.objectsduplicate;

import com.google.gson.GsonBuilder;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

import ru.lanwen.raml.test.objects.schemas.MessageResp;

public class ApiObjectsDuplicate {
    public static final String REQ_URI = "/objects_duplicate";
    private RequestSpecBuilder reqSpec;
    private ResponseSpecBuilder respSpec;
    
    public ApiObjectsDuplicate() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }
    
    /**
     * The given builder is kept by reference, not copied, so anyone else holding it sees changes
     * made here. The response builder always starts empty.
     */
    public ApiObjectsDuplicate(RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new ResponseSpecBuilder();
    }
    
    /**
     * Rest-assured checks the response against respSpec before the handler runs, so a failed
     * expectation throws and the handler is never called.
     */
    public <T> T get(Function<Response, T> handler) {
        return handler.apply(RestAssured.given()
            .spec(reqSpec.build())
            .expect()
            .spec(respSpec.build())
            .when()
            .get(REQ_URI));
    }
    
    public <T> T post(Function<Response, T> handler) {
        return handler.apply(RestAssured.given()
            .spec(reqSpec.build())
            .expect()
            .spec(respSpec.build())
            .when()
            .post(REQ_URI));
    }
    
    public ApiObjectsDuplicate withMessageResp(MessageResp body) {
        this.reqSpec.addHeader("Content-Type", "application/json");
        // serializeNulls writes null fields as explicit JSON nulls. The body stays in the builder
        // and is sent with every later get or post.
        this.reqSpec.setBody(new GsonBuilder().serializeNulls().create().toJson(body));
        return this;
    }
    
    public ApiObjectsDuplicate withDefaults() {
        
        return this;
    }
    
    public ApiObjectsDuplicate withReq(Consumer<RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    public ApiObjectsDuplicate withResp(Consumer<ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
}
