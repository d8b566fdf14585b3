package ru.lanwen.raml.test.rpcapi;

import ru.lanwen.raml.test.rpcapi.password.ApiRpcApiPassword;
import ru.lanwen.raml.test.rpcapi.uid.ApiRpcApiUid;

/**
 * Container for the rpc_api path with no get or post; it only hands its request builder to uid and
 * password.
 */
public class ApiRpcApi {
    public static final String REQ_URI = "/rpc_api";
    private io.restassured.builder.RequestSpecBuilder reqSpec;
    private io.restassured.builder.ResponseSpecBuilder respSpec;
    
    public ApiRpcApi() {
        this.reqSpec = new io.restassured.builder.RequestSpecBuilder();
        this.respSpec = new io.restassured.builder.ResponseSpecBuilder();
    }
    
    /**
     * The given builder is stored and later passed to children, so all of them share one request
     * state.
     */
    public ApiRpcApi(io.restassured.builder.RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new io.restassured.builder.ResponseSpecBuilder();
    }
    
    public ApiRpcApi withDefaults() {
        
        return this;
    }
    
    public ApiRpcApi withReq(java.util.function.Consumer<io.restassured.builder.RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    public ApiRpcApi withResp(java.util.function.Consumer<io.restassured.builder.ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
    
    /**
     * Each call makes a new wrapper around the same request builder.
     */
    public ApiRpcApiUid uid() {
        return new ApiRpcApiUid(reqSpec);
    }
    
    public ApiRpcApiPassword password() {
        return new ApiRpcApiPassword(reqSpec);
    }
}
