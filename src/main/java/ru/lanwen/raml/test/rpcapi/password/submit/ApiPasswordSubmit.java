package ru.lanwen.raml.test.rpcapi.password.submit;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Groups Methods and actions with {path:/rpc_api/password/submit/}
 * Generated source code for RAML definition
 * DO NOT MODIFY!
 */
public class ApiPasswordSubmit {

    /**
     * Uri for API object
     */
    public static final String REQ_URI = "/rpc_api/password/submit";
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
    public ApiPasswordSubmit() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * For presets from base object
     *
     * @param req - spec from parent
     **/
    public ApiPasswordSubmit(RequestSpecBuilder req) {
        // Stores the parent's builder itself, not a copy, so every parameter added here also lands
        // in the parent's builder and in any sibling walker built from it.
        this.reqSpec = req;
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * Set FormParam value
     * Cyrillic параметр
     *
     * @param formParam set form param
     * @return current object with new formParam set
     */
    public ApiPasswordSubmit withFormParam(String formParam) {
        // Always sent in the form body, whatever verb is used later.
        this.reqSpec.addFormParam("form_param", formParam);
        return this;
    }

    /**
     * Set DuplicatedParam value
     * Форсим дубликацию
     *
     * @param duplicatedParam set duplicated param
     * @return current object with new duplicatedParam set
     */
    public ApiPasswordSubmit withDuplicatedParam(String duplicatedParam) {
        // addParam leaves the placement to RestAssured: it becomes a query parameter on GET and a
        // form parameter on POST.
        this.reqSpec.addParam("duplicated_param", duplicatedParam);
        return this;
    }

    /**
     * Set EnumparamInForm value Cyrillic параметр
     *
     * @param enumparamInForm set enumparam in form
     * @return current object with new enumparamInForm set
     */
    public ApiPasswordSubmit withEnumparamInForm(String enumparamInForm) {
        this.reqSpec.addFormParam("enumparam_in_form", enumparamInForm);
        return this;
    }

    /**
     * As params обычное значение 1=one 2="2" 3="underscored_param" 4="for"
     */
    public enum EnumparamInFormParam {
        /**
         * The strings in parentheses are what goes on the wire; constant _2 sends "2".
         */
        ONE("one"),
        _2("2"),
        UNDERSCORED_PARAM("underscored_param"),
        FOR("for");

        private final String value;

        EnumparamInFormParam(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    /**
     * GET to {path:/rpc_api/password/submit/} param {method:get}
     * Use for processing generated response
     *
     * @param func - lambda or method reference for prcessing Response object
     * @return Result of given function
     */
    public <T> T get(Function<Response, T> func) {
        // The specs are built fresh from the builders on every call, so anything added between two
        // calls applies to the next request. Builder state is never reset.
        return func.apply(RestAssured.given()
                .spec(this.reqSpec.build())
                .expect()
                .spec(this.respSpec.build())
                .when()
                .get(REQ_URI));
    }

    /**
     * POST to {path:/rpc_api/password/submit/} param {method:post}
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
     * Set FormParam value As params обычное значение 1=one 2="2" 3="underscored_param" 4="for"
     *
     * @param enumparamInForm set form param
     * @return current object with new formParam set
     */
    public ApiPasswordSubmit withEnumparamInForm(EnumparamInFormParam enumparamInForm) {
        // Like the String overload, this one sends "enumparam_in_form" as a form parameter.
        // A null argument throws NullPointerException here.
        this.reqSpec.addFormParam("enumparam_in_form", enumparamInForm.value());
        return this;
    }

    /**
     * Add default headers, query params, path params and other meta to request
     *
     * @return current object with defaults set
     */
    public ApiPasswordSubmit withDefaults() {
        //add if exists in object
        return this;
    }

    /**
     * Modifier for RequestBuilder
     *
     * @param mod - consumer of builder
     * @return current object with modificator applied
     */
    public ApiPasswordSubmit withReq(Consumer<RequestSpecBuilder> mod) {
        // The consumer gets the live, possibly shared builder, so its changes persist for all
        // later calls.
        mod.accept(this.reqSpec);
        return this;
    }

    /**
     * Modifier for ResponseBuilder
     *
     * @param mod - consumer of builder
     * @return current object with modificator applied
     */
    public ApiPasswordSubmit withResp(Consumer<ResponseSpecBuilder> mod) {
        mod.accept(this.respSpec);
        return this;
    }


}
