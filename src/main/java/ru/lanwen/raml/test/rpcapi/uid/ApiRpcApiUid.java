package ru.lanwen.raml.test.rpcapi.uid;

import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;

import java.util.function.Consumer;

import ru.lanwen.raml.test.rpcapi.uid.info.ApiUidInfo;

/**
 * Groups Methods and actions with {path:/rpc_api/{uid}/}
 * Generated source code for RAML definition
 * DO NOT MODIFY!
 */
public class ApiRpcApiUid {

    /**
     * Uri for API object
     */
    public static final String REQ_URI = "/rpc_api/{uid}/";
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
    public ApiRpcApiUid() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * For presets from base object
     *
     * @param req - spec from parent
     **/
    public ApiRpcApiUid(RequestSpecBuilder req) {
        // Shares the caller's builder, so a uid set here is visible to whoever passed it in.
        this.reqSpec = req;
        this.respSpec = new ResponseSpecBuilder();
    }

    /**
     * Set uid value path param dfg
     *
     * @param uid clear data for sample
     * @return current object with new uid set
     */
    public ApiRpcApiUid withUid(String uid) {
        // Fills the {uid} placeholder. This class sends no request itself, so the value only
        // matters once it is handed on through info().
        this.reqSpec.addPathParam("uid", uid);
        return this;
    }


    /**
     * Add default headers, query params, path params and other meta to request
     *
     * @return current object with defaults set
     */
    public ApiRpcApiUid withDefaults() {
        //add if exists in object
        return this;
    }

    /**
     * Modifier for RequestBuilder
     *
     * @param mod - consumer of builder
     * @return current object with modificator applied
     */
    public ApiRpcApiUid withReq(Consumer<RequestSpecBuilder> mod) {
        mod.accept(this.reqSpec);
        return this;
    }

    /**
     * Modifier for ResponseBuilder
     *
     * @param mod - consumer of builder
     * @return current object with modificator applied
     */
    public ApiRpcApiUid withResp(Consumer<ResponseSpecBuilder> mod) {
        mod.accept(this.respSpec);
        return this;
    }


    /**
     *
     * Walker on object {path:/rpc_api/{uid}/info/}
     *
     * @return ApiUidInfo - walker for object
     */
    public ApiUidInfo info() {
        // The child gets this same request builder, so the uid and other settings carry over. The
        // response spec is not passed on, and the child starts with an empty one.
        return new ApiUidInfo(this.reqSpec);
    }

}
