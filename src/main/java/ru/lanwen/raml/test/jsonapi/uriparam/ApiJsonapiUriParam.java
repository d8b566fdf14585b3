/*
 * Client for /jsonapi/{uri_param}, usually reached through ApiJsonapi.uriParam, which hands over
 * its builder. withUriParam fills the template, and delete, get or patch builds the specs, sends
 * the request and gives the Response to the caller's handler. Because the builder is shared,
 * parameters from the parent client are sent as well.
 */
package ru.lanwen.raml.test.jsonapi.uriparam;

import com.google.gson.GsonBuilder;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

import ru.lanwen.raml.test.objects.schemas.Group;

public class ApiJsonapiUriParam {

    public static final String REQ_URI =
        "/jsonapi/{uri_param}";

    private RequestSpecBuilder reqSpec;
    private ResponseSpecBuilder respSpec;

    public ApiJsonapiUriParam() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * Takes the parent client's builder by reference rather than copying it, so additions here
     * also change the parent's requests.
     */
    public ApiJsonapiUriParam(RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * Fills the {uri_param} placeholder in REQ_URI; without it the template has no value when the
     * request is sent.
     */
    public ApiJsonapiUriParam withUriParam(String uriParam) {
        this.reqSpec.addPathParam("uri_param", uriParam);
        return this;
    }



    public <T> T delete(Function<Response, T> handler) {
        return handler
            .apply(RestAssured.given()
                        .spec(this.reqSpec.build())
                        .expect().spec(this.respSpec.build())
                        .when().delete(REQ_URI)
                );
    }

    public <T> T get(Function<Response, T> handler) {
        return handler
            .apply(RestAssured.given()
                        .spec(this.reqSpec.build())
                        .expect().spec(this.respSpec.build())
                        .when().get(REQ_URI)
                );
    }

    /**
     * PATCH usually goes together with withGroup, which supplies the JSON body.
     */
    public <T> T patch(Function<Response, T> handler) {
        return handler
            .apply(RestAssured.given()
                        .spec(this.reqSpec.build())
                        .expect().spec(this.respSpec.build())
                        .when().patch(REQ_URI)
                );
    }


    /**
     * Same serialization as ApiJsonapi.withGroup: the Content-Type header is set and null fields
     * are kept as JSON null.
     */
    public ApiJsonapiUriParam withGroup(Group body) {
        this.reqSpec.addHeader("Content-Type", "application/json");
        this.reqSpec.setBody(new GsonBuilder().serializeNulls().create().toJson(body));
        return this;
    }



    /**
     * Adds nothing and returns this, so chains written for the other clients still compile.
     */
    public ApiJsonapiUriParam withDefaults() {

        return this;
    }

    public ApiJsonapiUriParam withReq(Consumer<RequestSpecBuilder> consumer) {
        consumer.accept(this.reqSpec);
        return this;
    }

    public ApiJsonapiUriParam withResp(Consumer<ResponseSpecBuilder> consumer) {
        consumer.accept(this.respSpec);
        return this;
    }
}
