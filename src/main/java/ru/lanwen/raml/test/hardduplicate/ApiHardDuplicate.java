/*
 * Client for the /hard_duplicate resource. The with* methods add form, query or generic parameters
 * to a mutable RequestSpecBuilder. get, post or delete then builds both specs, sends the request
 * through REST Assured and returns whatever the caller's handler makes of the Response. The
 * builders are kept between calls, so parameters added before one request are still set for the
 * next.
 */
package ru.lanwen.raml.test.hardduplicate;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

public class ApiHardDuplicate {

    public static final String REQ_URI =
        "/hard_duplicate";

    private RequestSpecBuilder reqSpec;
    private ResponseSpecBuilder respSpec;

    /**
     * Starts from empty request and response builders, so no base URI or port is set beyond REST
     * Assured's global defaults.
     */
    public ApiHardDuplicate() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * Keeps the caller's builder by reference, so parameters added here also show up in that
     * builder.
     */
    public ApiHardDuplicate(RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new ResponseSpecBuilder();
    }

    public ApiHardDuplicate withFormParam1(String formParam1) {
        this.reqSpec.addFormParam("form_param_1", formParam1);
        return this;
    }

    public ApiHardDuplicate withDuplicatedParam(String duplicatedParam) {
        // addParam leaves the placement to REST Assured: a query parameter on GET, a form
        // parameter on POST.
        this.reqSpec.addParam("duplicated_param", duplicatedParam);
        return this;
    }

    public ApiHardDuplicate withFormParam2(String formParam2) {
        this.reqSpec.addFormParam("form_param_2", formParam2);
        return this;
    }

    public ApiHardDuplicate withQueryParam1(String queryParam1) {
        this.reqSpec.addQueryParam("query_param_1", queryParam1);
        return this;
    }



    /**
     * The response builder has no expectations unless withResp added some, so any status passes
     * through to the handler.
     */
    public <T> T get(Function<Response, T> handler) {
        return handler
            .apply(RestAssured.given()
                        .spec(this.reqSpec.build())
                        .expect().spec(this.respSpec.build())
                        .when().get(REQ_URI)
                );
    }

    public <T> T post(Function<Response, T> handler) {
        return handler
            .apply(RestAssured.given()
                        .spec(this.reqSpec.build())
                        .expect().spec(this.respSpec.build())
                        .when().post(REQ_URI)
                );
    }

    public <T> T delete(Function<Response, T> handler) {
        return handler
            .apply(RestAssured.given()
                        .spec(this.reqSpec.build())
                        .expect().spec(this.respSpec.build())
                        .when().delete(REQ_URI)
                );
    }




    /**
     * Adds nothing and returns this, so it can sit in a call chain like the other clients'
     * withDefaults.
     */
    public ApiHardDuplicate withDefaults() {

        return this;
    }

    /**
     * Gives the caller direct access to the same request builder, for settings that have no with*
     * method.
     */
    public ApiHardDuplicate withReq(Consumer<RequestSpecBuilder> consumer) {
        consumer.accept(this.reqSpec);
        return this;
    }

    public ApiHardDuplicate withResp(Consumer<ResponseSpecBuilder> consumer) {
        consumer.accept(this.respSpec);
        return this;
    }
}
