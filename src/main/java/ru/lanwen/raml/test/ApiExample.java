/*
 * Builds REST Assured clients for each resource from one shared configuration. example wraps a
 * Config, and each accessor calls the config's supplier again and hands the RequestSpecBuilder it
 * returns to a new client. Clients share request state only if the supplier returns the same
 * builder each time. withReqSpecSupplier must run before any accessor is called.
 */
package ru.lanwen.raml.test;

import io.restassured.builder.RequestSpecBuilder;

import java.util.function.Supplier;

import ru.lanwen.raml.test.hardduplicate.ApiHardDuplicate;
import ru.lanwen.raml.test.jsonapi.ApiJsonapi;
import ru.lanwen.raml.test.objectsduplicate.ApiObjectsDuplicate;
import ru.lanwen.raml.test.refschemajson.ApiRefSchemaJson;
import ru.lanwen.raml.test.rpcapi.ApiRpcApi;
import ru.lanwen.raml.test.subfolderschemajson.ApiSubfolderSchemaJson;

public class ApiExample {

    /**
     * Holds the supplier that every accessor reads; the instance never replaces it.
     */
    private final Config config;

    private ApiExample(Config config) {
        this.config = config;
    }

    public static ApiExample example(Config config) {
        return new ApiExample(config);
    }

    public ApiJsonapi jsonapi() {
        // Calling the supplier here, rather than once in the constructor, gives each client its
        // own builder when the supplier creates one per call.
        return new ApiJsonapi(config.baseReqSpec.get());
    }

    public ApiRpcApi rpcApi() {
        return new ApiRpcApi(config.baseReqSpec.get());
    }

    public ApiHardDuplicate hardDuplicate() {
        return new ApiHardDuplicate(config.baseReqSpec.get());
    }

    public ApiObjectsDuplicate objectsDuplicate() {
        return new ApiObjectsDuplicate(config.baseReqSpec.get());
    }

    public ApiSubfolderSchemaJson subfolderSchemaJson() {
        return new ApiSubfolderSchemaJson(config.baseReqSpec.get());
    }

    public ApiRefSchemaJson refSchemaJson() {
        return new ApiRefSchemaJson(config.baseReqSpec.get());
    }

    public static class Config {
        /**
         * Stays null until withReqSpecSupplier is called, so an accessor called earlier throws
         * NullPointerException on get().
         */
        private Supplier<RequestSpecBuilder> baseReqSpec;

        public Config withReqSpecSupplier(Supplier<RequestSpecBuilder> supplier ) {
            this.baseReqSpec = supplier;
            return this;
        }

        public static Config exampleConfig() {
            return new Config();
        }
    }
}
