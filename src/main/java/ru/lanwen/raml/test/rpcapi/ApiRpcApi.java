/*
 * Acts only as a branch point for /rpc_api and sends no requests itself. It holds a request
 * builder that callers can configure and then passes it on to the uid and password resources.
 */
package ru.lanwen.raml.test.rpcapi;

import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;

import java.util.function.Consumer;

import ru.lanwen.raml.test.rpcapi.password.ApiRpcApiPassword;
import ru.lanwen.raml.test.rpcapi.uid.ApiRpcApiUid;

public class ApiRpcApi {
    public static final String REQ_URI = "/rpc_api";
    private RequestSpecBuilder reqSpec;
    private ResponseSpecBuilder respSpec;
    
    public ApiRpcApi() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }
    
    public ApiRpcApi(RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new ResponseSpecBuilder();
    }
    
    public ApiRpcApi withDefaults() {
        
        return this;
    }
    
    public ApiRpcApi withReq(Consumer<RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    /**
     * The children get a fresh ResponseSpecBuilder, so expectations set here do not reach uid or
     * password.
     */
    public ApiRpcApi withResp(Consumer<ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
    
    public ApiRpcApiUid uid() {
        // The same builder instance is passed, so settings added here or in the child are shared.
        return new ApiRpcApiUid(reqSpec);
    }
    
    public ApiRpcApiPassword password() {
        return new ApiRpcApiPassword(reqSpec);
    }
}
