/*
 * Tests the generated API client end to end against a local HTTP server. Each test builds a
 * request through the fluent client chain and sends it. It then checks the method, path, decoded
 * query or form, headers and body that the server recorded, and usually parses the canned JSON
 * answer. A new server and client are built before every test and the server is stopped after it,
 * so recorded requests never carry over between tests. Assertions read server.requests by index or
 * server.last(), so they depend on the order of the calls inside each test.
 */
package ru.lanwen.raml.test;

import io.restassured.builder.RequestSpecBuilder;
import io.restassured.response.Response;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.lanwen.raml.test.ApiExample.Config;
import ru.lanwen.raml.test.jsonapi.ApiJsonapi;
import ru.lanwen.raml.test.jsonapi.ApiJsonapi.EnumparamParam;
import ru.lanwen.raml.test.jsonapi.responses.ApiJsonapiResponseParser;
import ru.lanwen.raml.test.jsonapi.uriparam.ApiJsonapiUriParam;
import ru.lanwen.raml.test.jsonapi.uriparam.responses.ApiJsonapiUriParamResponseParser;
import ru.lanwen.raml.test.objects.schemas.Group;
import ru.lanwen.raml.test.objects.schemas.GroupResp;
import ru.lanwen.raml.test.objects.schemas.MessageResp;
import ru.lanwen.raml.test.objects.schemas.Otherschema;
import ru.lanwen.raml.test.objects.schemas.Schema;
import ru.lanwen.raml.test.objects.schemas.Schema2;
import ru.lanwen.raml.test.objectsduplicate.responses.ApiObjectsDuplicateResponseParser;
import ru.lanwen.raml.test.refschemajson.childrefshchemajson.responses.ApiRefSchemaJsonChildRefShchemaJsonResponseParser;
import ru.lanwen.raml.test.refschemajson.responses.ApiRefSchemaJsonResponseParser;
import ru.lanwen.raml.test.rpcapi.password.submit.ApiPasswordSubmit.EnumparamInFormParam;
import ru.lanwen.raml.test.subfolderschemajson.responses.ApiSubfolderSchemaJsonResponseParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ApiExampleTest {

    /**
     * Replaced in start() before every test, together with api.
     */
    private LoopbackServer server;
    private ApiExample api;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        // The supplier yields a RequestSpecBuilder aimed at the loopback server's base URI, so
        // every request goes to the port picked when the server started.
        api = ApiExample.example(Config.exampleConfig()
                .withReqSpecSupplier(() -> new RequestSpecBuilder().setBaseUri(server.baseUri())));
    }

    @After
    public void stop() {
        // Stops the listener so the next test's server starts clean.
        server.stop();
    }

    @Test
    public void eachClientGetsAFreshBuilder() {
        // The first client sets required_param. If builders were shared, the second request would
        // carry it too, and the null query asserted below rules that out.
        api.jsonapi().withRequiredParam("r").fetch(r -> r);
        api.objectsDuplicate().get(r -> r);

        // Index 0 is the jsonapi call. query() decodes and sorts its pairs, so with a single pair
        // the order does not matter here.
        assertEquals("required_param=r", server.requests.get(0).query());
        assertEquals("/objects_duplicate", server.last().path);
        assertNull(server.last().query);
    }

    @Test
    public void jsonapiFetchSendsQueryParamsAndParsesGroups() {
        // The handler reads answer at each exchange, so it must be set before fetch for the parser
        // to see it.
        server.answer = "{\"groups\":[{\"id\":1,\"name\":\"admins\"},{\"id\":2,\"name\":\"users\"}]}";

        GroupResp resp = api.jsonapi().withRequiredParam("r").withDefault("d").withIf("i")
                .withDottedParam0("dot").withBoolparam("true").withEnumparam(EnumparamParam._2)
                .withDefaults()
                .fetch(ApiJsonapiResponseParser::parseGroupResp);

        LoopbackServer.Request req = server.last();
        assertEquals("GET", req.method);
        assertEquals("/jsonapi", req.path);
        // Pairs appear alphabetically because query() sorts them, and the space in "default value"
        // shows up decoded. No setter in the chain names with_default_param, so that pair comes
        // from withDefaults().
        assertEquals("_dotted_param.0=dot&boolparam=true&default=d&enumparam=2&if=i"
                + "&required_param=r&with_default_param=default value", req.query());
        // This chain sets no Authorization header, so the expected value must come from the
        // client's own defaults.
        assertEquals("token ldfklwklqsijcwe", req.headers.getFirst("Authorization"));
        assertEquals(2, resp.getGroups().size());
        assertEquals(Integer.valueOf(2), resp.getGroups().get(1).getId());
        assertEquals("admins", resp.getGroups().get(0).getName());
    }

    @Test
    public void jsonapiPostSendsGroupAsJson() {
        Group group = new Group();
        group.setName("admins");

        api.jsonapi().withGroup(group).post(r -> r);

        LoopbackServer.Request req = server.last();
        assertEquals("POST", req.method);
        assertTrue(req.headers.getFirst("Content-Type").startsWith("application/json"));
        // The exact string requires the serializer to write the unset id as an explicit null and
        // to emit id before name.
        assertEquals("{\"id\":null,\"name\":\"admins\"}", req.body);
    }

    @Test
    public void jsonapiUriParamFillsPathAndKeepsParentHeader() {
        server.answer = "{\"message\":\"done\"}";
        Group group = new Group();
        group.setId(7);
        // The header is set on the parent jsonapi client, and the loop below checks that all three
        // child requests still carry it.
        ApiJsonapiUriParam client = api.jsonapi().withAuthorizationHeader("token t").uriParam()
                .withUriParam("abc");

        MessageResp resp = client.get(ApiJsonapiUriParamResponseParser::parseMessageResp);
        client.delete(r -> r);
        client.withGroup(group).patch(r -> r);

        assertEquals("done", resp.getMessage());
        // Indices 0 to 2 follow the GET, DELETE, PATCH call order above. Because PATCH runs last,
        // server.last().body is the group with id 7.
        String[] methods = {"GET", "DELETE", "PATCH"};
        for (int i = 0; i < methods.length; i++) {
            LoopbackServer.Request req = server.requests.get(i);
            assertEquals(methods[i], req.method);
            assertEquals("/jsonapi/abc", req.path);
            assertEquals("token t", req.headers.getFirst("Authorization"));
        }
        assertEquals("{\"id\":7,\"name\":null}", server.last().body);
    }

    @Test
    public void rpcApiUidReachesInfoPath() {
        api.rpcApi().uid().withUid("42").info().get(r -> r);

        assertEquals("GET", server.last().method);
        // The expected path ends with a slash, so the trailing slash must be kept.
        assertEquals("/rpc_api/42/info/", server.last().path);
    }

    @Test
    public void passwordSubmitSendsFormAndQueryParams() {
        api.rpcApi().password().submit().withFormParam("f").withDuplicatedParam("dup")
                .withEnumparamInForm("s").withEnumparamInForm(EnumparamInFormParam.FOR).post(r -> r);
        // Captured here because the GET on the next line would otherwise become last().
        LoopbackServer.Request post = server.last();
        api.rpcApi().password().submit().withDuplicatedParam("dup").get(r -> r);

        assertEquals("POST", post.method);
        assertEquals("/rpc_api/password/submit", post.path);
        assertEquals("duplicated_param=dup&enumparam_in_form=for&enumparam_in_form=s&form_param=f", post.form());
        // Form params travel in the POST body, so the raw query is null, and decode turns null
        // into an empty string.
        assertEquals("", post.query());
        assertEquals("duplicated_param=dup", server.last().query());
    }

    @Test
    public void hardDuplicateSplitsQueryAndFormParams() {
        // duplicated_param is expected in the query on GET and in the form body on POST, as the
        // assertions below show.
        api.hardDuplicate().withQueryParam1("q").withDuplicatedParam("dup").get(r -> r);
        api.hardDuplicate().withFormParam1("f1").withDuplicatedParam("dup").post(r -> r);
        api.hardDuplicate().withFormParam2("f2").delete(r -> r);

        LoopbackServer.Request get = server.requests.get(0);
        LoopbackServer.Request post = server.requests.get(1);
        assertEquals("/hard_duplicate", get.path);
        assertEquals("duplicated_param=dup&query_param_1=q", get.query());
        assertEquals("POST", post.method);
        assertEquals("duplicated_param=dup&form_param_1=f1", post.form());
        assertEquals("DELETE", server.last().method);
        assertEquals("form_param_2=f2", server.last().form());
    }

    @Test
    public void objectsDuplicateSendsAndParsesMessage() {
        MessageResp message = new MessageResp();
        message.setMessage("hello");
        api.objectsDuplicate().withMessageResp(message).post(r -> r);
        assertEquals("POST", server.last().method);
        assertEquals("{\"message\":\"hello\"}", server.last().body);

        // Until this line the server answers with the default "{}", which the POST above ignores
        // by returning the raw response.
        server.answer = "{\"message\":\"back\"}";
        MessageResp resp = api.objectsDuplicate().get(ApiObjectsDuplicateResponseParser::parseMessageResp);

        assertEquals("back", resp.getMessage());
    }

    @Test
    public void refSchemaJsonSendsNestedSchemaAndParsesBack() {
        Otherschema other = new Otherschema();
        other.setId(2);
        other.setName("o");
        Schema schema = new Schema();
        schema.setId(1);
        schema.setName("s");
        schema.setOther(other);
        // The same string serves as the expected request body and as the server answer, so it
        // checks serialization and parsing at once.
        String json = "{\"id\":1,\"name\":\"s\",\"other\":{\"id\":2,\"name\":\"o\"}}";
        server.answer = json;

        Schema parsed = api.refSchemaJson().withSchema(schema).post(ApiRefSchemaJsonResponseParser::parseSchema);
        assertEquals("/ref_schema_json", server.last().path);
        assertEquals(json, server.last().body);
        // The child resource sends the same Schema and parses the same answer into Schema2.
        Schema2 child = api.refSchemaJson().childRefShchemaJson().withSchema(schema)
                .post(ApiRefSchemaJsonChildRefShchemaJsonResponseParser::parseSchema2);
        assertEquals("/ref_schema_json/child_ref_shchema_json", server.last().path);
        assertEquals(json, server.last().body);

        assertEquals("s", parsed.getName());
        assertEquals("o", parsed.getOther().getName());
        assertEquals(Integer.valueOf(2), child.getOther().getId());
        // This answer has no "other" field, so only id and name are read back from it.
        server.answer = "{\"id\":3,\"name\":\"x\"}";
        assertEquals("x", api.refSchemaJson().get(ApiRefSchemaJsonResponseParser::parseOtherschema).getName());
        assertEquals(Integer.valueOf(3), api.refSchemaJson().childRefShchemaJson()
                .get(ApiRefSchemaJsonChildRefShchemaJsonResponseParser::parseOtherschema).getId());
    }

    @Test
    public void subfolderSchemaJsonSendsAndParsesResponsesModels() {
        // Fully qualified because the imported Schema and Schema2 from objects.schemas share these
        // simple names.
        ru.lanwen.raml.test.objects.schemas.responses.Schema2 body =
                new ru.lanwen.raml.test.objects.schemas.responses.Schema2();
        body.setId(5);
        body.setName("n");
        server.answer = "{\"id\":5,\"name\":\"n\"}";

        ru.lanwen.raml.test.objects.schemas.responses.Schema2 parsed = api.subfolderSchemaJson()
                .withSchema2(body).post(ApiSubfolderSchemaJsonResponseParser::parseSchema2);
        ru.lanwen.raml.test.objects.schemas.responses.Schema schema = api.subfolderSchemaJson()
                .get(ApiSubfolderSchemaJsonResponseParser::parseSchema);

        assertEquals("/subfolder_schema_json", server.last().path);
        // Index 0 is the POST carrying the body. last() is the following GET.
        assertEquals("{\"id\":5,\"name\":\"n\"}", server.requests.get(0).body);
        assertEquals("n", parsed.getName());
        assertEquals(Integer.valueOf(5), schema.getId());
    }

    @Test
    public void errorPaths() {
        // Every response now has status 500 until the server is replaced.
        server.status = 500;
        AtomicBoolean handled = new AtomicBoolean();
        // withResp adds an expected status of 200. With a 500 answer that check throws
        // AssertionError before the handler lambda runs, which is why handled must stay false.
        ApiJsonapi client = api.jsonapi().withResp(r -> r.expectStatusCode(200));
        assertThrows(AssertionError.class, () -> client.fetch((Response r) -> {
            handled.set(true);
            return r;
        }));
        assertFalse(handled.get());

        // uriParam() called without withUriParam leaves the path parameter unset. The call is
        // expected to throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> api.jsonapi().uriParam().get(r -> r));
    }
}
