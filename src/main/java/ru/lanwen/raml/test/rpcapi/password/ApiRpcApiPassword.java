/*
 * Acts as an intermediate node under /rpc_api/password and issues no requests. It carries a
 * request builder, the one ApiRpcApi.password passes in, down to the submit resource.
 */
package ru.lanwen.raml.test.rpcapi.password;

import io.restassured.builder.RequestSpecBuilder;
import io.restassured.builder.ResponseSpecBuilder;

import java.util.function.Consumer;

import ru.lanwen.raml.test.rpcapi.password.submit.ApiPasswordSubmit;

public class ApiRpcApiPassword {
    public static final String REQ_URI = "/rpc_api/password";
    private RequestSpecBuilder reqSpec;
    private ResponseSpecBuilder respSpec;
    
    public ApiRpcApiPassword() {
        this.reqSpec = new RequestSpecBuilder();
        this.respSpec = new ResponseSpecBuilder();
    }
    
    /**
     * Keeps the passed builder by reference, so the parent and this object configure one shared
     * request.
     */
    public ApiRpcApiPassword(RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new ResponseSpecBuilder();
    }
    
    public ApiRpcApiPassword withDefaults() {
        
        return this;
    }
    
    public ApiRpcApiPassword withReq(Consumer<RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    public ApiRpcApiPassword withResp(Consumer<ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
    
    public ApiPasswordSubmit submit() {
        // Forwards that same builder. Response expectations set through withResp stay on this
        // object.
        return new ApiPasswordSubmit(reqSpec);
    }
}
