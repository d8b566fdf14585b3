/*
 * Wraps GET and POST calls to /ref_schema_json/child_ref_shchema_json with rest-assured, sending a
 * Schema body as JSON when one has been set. Callers configure the request and response builders
 * through the fluent with* methods, then call get or post. Each call builds specs from the
 * builders' current state and passes the Response to a caller-supplied function.
 */
package ru.lanwen.raml.test.refschemajson.childrefshchemajson;

import com.google.gson.GsonBuilder;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

import ru.lanwen.raml.test.objects.schemas.Schema;

public class ApiRefSchemaJsonChildRefShchemaJson {
    public static final String REQ_URI = "/ref_schema_json/child_ref_shchema_json";
    private RequestSpecBuilder reqSpec;
    private ResponseSpecBuilder respSpec;
    
    public ApiRefSchemaJsonChildRefShchemaJson() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }
    
    /**
     * ApiRefSchemaJson.childRefShchemaJson calls this constructor, so the request builder may be
     * shared with the parent, and edits here reach it too.
     */
    public ApiRefSchemaJsonChildRefShchemaJson(RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new ResponseSpecBuilder();
    }
    
    /**
     * The handler decides what is returned, for example one of the static parse methods that take
     * a Response. It runs only if respSpec's expectations pass.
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
    
    public ApiRefSchemaJsonChildRefShchemaJson withSchema(Schema body) {
        this.reqSpec.addHeader("Content-Type", "application/json");
        // setBody replaces any earlier body. Gson writes null fields as JSON null.
        this.reqSpec.setBody(new GsonBuilder().serializeNulls().create().toJson(body));
        return this;
    }
    
    public ApiRefSchemaJsonChildRefShchemaJson withDefaults() {
        
        return this;
    }
    
    public ApiRefSchemaJsonChildRefShchemaJson withReq(Consumer<RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    public ApiRefSchemaJsonChildRefShchemaJson withResp(Consumer<ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
}
