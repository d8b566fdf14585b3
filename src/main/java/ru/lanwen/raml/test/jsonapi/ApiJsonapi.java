/*
 * Client for the /jsonapi resource, with headers, query parameters, a JSON Group body and an
 * enum-typed parameter. State builds up in a shared RequestSpecBuilder until fetch (GET) or post
 * sends it through REST Assured, which hands the Response to a caller-supplied handler. uriParam
 * passes the same builder on to the /jsonapi/{uri_param} client, so anything set here also applies
 * to requests sent from there.
 */
package ru.lanwen.raml.test.jsonapi;

import com.google.gson.GsonBuilder;

import io.restassured.RestAssured;
import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;
import io.restassured.response.Response;

import java.util.function.Consumer;
import java.util.function.Function;

import ru.lanwen.raml.test.jsonapi.uriparam.ApiJsonapiUriParam;
import ru.lanwen.raml.test.objects.schemas.Group;

public class ApiJsonapi {

    public static final String REQ_URI =
        "/jsonapi";

    private RequestSpecBuilder reqSpec;
    private ResponseSpecBuilder respSpec;

    public ApiJsonapi() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * Reuses the builder supplied by ApiExample; changes made here are visible to the caller that
     * holds it.
     */
    public ApiJsonapi(RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new ResponseSpecBuilder();
    }

    public ApiJsonapi withAuthorizationHeader(String authorization) {
        this.reqSpec.addHeader("Authorization", authorization);
        return this;
    }

    /**
     * The trailing underscore exists only because default is a Java keyword; the query name sent
     * is "default".
     */
    public ApiJsonapi withDefault(String default_) {
        this.reqSpec.addQueryParam("default", default_);
        return this;
    }

    public ApiJsonapi withRequiredParam(String requiredParam) {
        this.reqSpec.addQueryParam("required_param", requiredParam);
        return this;
    }

    public ApiJsonapi withWithDefaultParam(String withDefaultParam) {
        this.reqSpec.addQueryParam("with_default_param", withDefaultParam);
        return this;
    }

    /**
     * Same reason as withDefault: if is reserved, so the parameter name carries an underscore
     * while the wire name stays "if".
     */
    public ApiJsonapi withIf(String if_) {
        this.reqSpec.addQueryParam("if", if_);
        return this;
    }

    /**
     * The query name contains a dot and is sent exactly as written, with no nested-object
     * expansion.
     */
    public ApiJsonapi withDottedParam0(String dottedParam0) {
        this.reqSpec.addQueryParam("_dotted_param.0", dottedParam0);
        return this;
    }

    public ApiJsonapi withEnumparam(String enumparam) {
        this.reqSpec.addQueryParam("enumparam", enumparam);
        return this;
    }

    public ApiJsonapi withBoolparam(String boolparam) {
        this.reqSpec.addQueryParam("boolparam", boolparam);
        return this;
    }



    /**
     * Named fetch but sends GET; the handler decides what to extract from the Response, for
     * example a parser method.
     */
    public <T> T fetch(Function<Response, T> handler) {
        return handler
            .apply(RestAssured.given()
                        .spec(this.reqSpec.build())
                        .expect().spec(this.respSpec.build())
                        .when().get(REQ_URI)
                );
    }

    /**
     * Overload for the enum type: it sends the constant's wire value, so _2 goes out as "2" and
     * FOR as "for".
     */
    public ApiJsonapi withEnumparam(EnumparamParam enumparam) {
        this.reqSpec.addQueryParam("enumparam", enumparam.value());
        return this;
    }

    public <T> T post(Function<Response, T> handler) {
        return handler
            .apply(RestAssured.given()
                        .spec(this.reqSpec.build())
                        .expect().spec(this.respSpec.build())
                        .when().post(REQ_URI)
                );
    }


    /**
     * Serializes with serializeNulls, so null fields of the Group appear as JSON null instead of
     * being left out. setBody replaces any earlier body.
     */
    public ApiJsonapi withGroup(Group body) {
        this.reqSpec.addHeader("Content-Type", "application/json");
        this.reqSpec.setBody(new GsonBuilder().serializeNulls().create().toJson(body));
        return this;
    }



    /**
     * Applies the preset query value and Authorization header; the values are added on top of any
     * already set, not put in their place.
     */
    public ApiJsonapi withDefaults() {
        this.reqSpec.addQueryParam("with_default_param", "default value");
        this.reqSpec.addHeader("Authorization", "token ldfklwklqsijcwe");
        return this;
    }

    public ApiJsonapi withReq(Consumer<RequestSpecBuilder> consumer) {
        consumer.accept(this.reqSpec);
        return this;
    }

    public ApiJsonapi withResp(Consumer<ResponseSpecBuilder> consumer) {
        consumer.accept(this.respSpec);
        return this;
    }


    /**
     * Passes the same builder on, so headers and query parameters set on this client go out with
     * the sub-resource request too.
     */
    public ApiJsonapiUriParam uriParam() {
        return new ApiJsonapiUriParam(this.reqSpec);
    }

    /**
     * Maps Java-safe constant names to the raw strings the API accepts.
     */
    public enum EnumparamParam {
        ONE("one"),
        _2("2"),
        UNDERSCORED_PARAM("underscored_param"),
        FOR("for");

        private final String value;

        EnumparamParam(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }
    }
}
