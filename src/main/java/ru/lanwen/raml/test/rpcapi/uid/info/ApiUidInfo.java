package ru.lanwen.raml.test.rpcapi.uid.info;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Groups Methods and actions with {path:/rpc_api/{uid}/info/}
 * Generated source code for RAML definition
 * DO NOT MODIFY!
 */
public class ApiUidInfo {

    /**
     * Uri for API object
     */
    public static final String REQ_URI = "/rpc_api/{uid}/info/";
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
    public ApiUidInfo() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * For presets from base object
     *
     * @param req - spec from parent
     **/
    public ApiUidInfo(RequestSpecBuilder req) {
        // Uses the parent's builder as is, so a uid set through ApiRpcApiUid.withUid is already
        // present.
        this.reqSpec = req;
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * Set uid value dfg
     *
     * @param uid clear data for sample
     * @return current object with new uid set
     */
    public ApiUidInfo withUid(String uid) {
        // Writes to the same builder as the parent, so this overrides a uid set there. The request
        // cannot resolve {uid} unless it is set here or by the parent.
        this.reqSpec.addPathParam("uid", uid);
        return this;
    }


    /**
     * GET to {path:/rpc_api/{uid}/info/} param {method:get}
     * Use for processing generated response
     *
     * @param func - lambda or method reference for prcessing Response object
     * @return Result of given function
     */
    public <T> T get(Function<Response, T> func) {
        // The path keeps the {uid} template; RestAssured substitutes the path parameter from the
        // request spec when it sends the request.
        return func.apply(RestAssured.given()
                .spec(this.reqSpec.build())
                .expect()
                .spec(this.respSpec.build())
                .when()
                .get(REQ_URI));
    }

    /**
     * Add default headers, query params, path params and other meta to request
     *
     * @return current object with defaults set
     */
    public ApiUidInfo withDefaults() {
        //add if exists in object
        return this;
    }

    /**
     * Modifier for RequestBuilder
     *
     * @param mod - consumer of builder
     * @return current object with modificator applied
     */
    public ApiUidInfo withReq(Consumer<RequestSpecBuilder> mod) {
        // Changes go into the possibly shared builder and persist for every later get.
        mod.accept(this.reqSpec);
        return this;
    }

    /**
     * Modifier for ResponseBuilder
     *
     * @param mod - consumer of builder
     * @return current object with modificator applied
     */
    public ApiUidInfo withResp(Consumer<ResponseSpecBuilder> mod) {
        mod.accept(this.respSpec);
        return this;
    }


}
