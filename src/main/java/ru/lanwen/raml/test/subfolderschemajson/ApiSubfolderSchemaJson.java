package ru.lanwen.raml.test.subfolderschemajson;

import com.google.gson.GsonBuilder;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

import ru.lanwen.raml.test.objects.schemas.responses.Schema2;

/**
 * Groups Methods and actions with {path:/subfolder_schema_json/}
 * Generated source code for RAML definition
 * DO NOT MODIFY!
 */
public class ApiSubfolderSchemaJson {

    /**
     * Uri for API object
     */
    public static final String REQ_URI = "/subfolder_schema_json";
    /**
     * Spec for request generation
     */
    private RequestSpecBuilder reqSpec;
    /**
     * Spec for restrictions for response generation
     */
    private ResponseSpecBuilder respSpec;

    /**
     * Default constructor
     *
     **/
    public ApiSubfolderSchemaJson() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * For presets from base object
     *
     * @param req - spec from parent
     **/
    public ApiSubfolderSchemaJson(RequestSpecBuilder req) {
        // Shares the parent's builder, so a body or header set here also reaches the parent and
        // any sibling walkers.
        this.reqSpec = req;
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * GET to {path:/subfolder_schema_json/} param {method:get}
     * Use for processing generated response
     *
     * @param func - lambda or method reference for prcessing Response object
     * @return Result of given function
     */
    public <T> T get(Function<Response, T> func) {
        // GET and POST read the same builder, so a body set by withSchema2 is sent with GET as
        // well.
        return func.apply(RestAssured.given()
                .spec(this.reqSpec.build())
                .expect()
                .spec(this.respSpec.build())
                .when()
                .get(REQ_URI));
    }

    /**
     * POST to {path:/subfolder_schema_json/} param {method:post}
     * Use for processing generated response
     *
     * @param func - lambda or method reference for prcessing Response object
     * @return Result of given function
     */
    public <T> T post(Function<Response, T> func) {
        return func.apply(RestAssured.given()
                .spec(this.reqSpec.build())
                .expect()
                .spec(this.respSpec.build())
                .when()
                .post(REQ_URI));
    }

    /**
     * Sets the body of request to Schema2
     *
     * @param body - Schema2
     * @return current object with new body set
     */
    public ApiSubfolderSchemaJson withSchema2(Schema2 body) {
        // The body below is a plain String, so this header tells the server to read it as JSON.
        this.reqSpec.addHeader("Content-Type", "application/json");
        // serializeNulls writes null fields instead of dropping them, so a Schema2 whose only
        // field is null is sent as {"field":null}, not {}. The new body replaces any earlier one,
        // so the last call wins.
        this.reqSpec.setBody(new GsonBuilder().serializeNulls().create().toJson(body));
        return this;
    }

    /**
     * Add default headers, query params, path params and other meta to request
     *
     * @return current object with defaults set
     */
    public ApiSubfolderSchemaJson withDefaults() {
        //add if exists in object
        return this;
    }

    /**
     * Modifier for RequestBuilder
     *
     * @param mod - consumer of builder
     * @return current object with modificator applied
     */
    public ApiSubfolderSchemaJson withReq(Consumer<RequestSpecBuilder> mod) {
        // The consumer edits the live builder, so its changes outlast this call.
        mod.accept(this.reqSpec);
        return this;
    }

    /**
     * Modifier for ResponseBuilder
     *
     * @param mod - consumer of builder
     * @return current object with modificator applied
     */
    public ApiSubfolderSchemaJson withResp(Consumer<ResponseSpecBuilder> mod) {
        mod.accept(this.respSpec);
        return this;
    }


}
