package ru.lanwen.raml.test.rpcapi.password;

import ru.lanwen.raml.test.rpcapi.password.submit.ApiPasswordSubmit;

/**
 * Groups the password path with no request methods; submit passes the shared request builder down.
 */
public class ApiRpcApiPassword {
    public static final String REQ_URI = "/rpc_api/password";
    private io.restassured.builder.RequestSpecBuilder reqSpec;
    private io.restassured.builder.ResponseSpecBuilder respSpec;
    
    public ApiRpcApiPassword() {
        this.reqSpec = new io.restassured.builder.RequestSpecBuilder();
        this.respSpec = new io.restassured.builder.ResponseSpecBuilder();
    }
    
    /**
     * The parent's request builder is kept as is, so settings flow down to submit.
     */
    public ApiRpcApiPassword(io.restassured.builder.RequestSpecBuilder reqSpec) {
        this.reqSpec = reqSpec;
        this.respSpec = new io.restassured.builder.ResponseSpecBuilder();
    }
    
    public ApiRpcApiPassword withDefaults() {
        
        return this;
    }
    
    public ApiRpcApiPassword withReq(java.util.function.Consumer<io.restassured.builder.RequestSpecBuilder> consumer) {
        consumer.accept(reqSpec);
        return this;
    }
    
    public ApiRpcApiPassword withResp(java.util.function.Consumer<io.restassured.builder.ResponseSpecBuilder> consumer) {
        consumer.accept(respSpec);
        return this;
    }
    
    /**
     * A new submit wrapper each call, all sharing this request builder.
     */
    public ApiPasswordSubmit submit() {
        return new ApiPasswordSubmit(reqSpec);
    }
}
