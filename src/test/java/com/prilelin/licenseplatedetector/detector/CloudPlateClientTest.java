/*
 * Reads a plate from one snapshot through CloudPlateClient, using an OkHttp client whose
 * interceptor records each request and answers with a canned JSON read. The test checks the URL
 * built for the "staging" environment and the session and snippet-type headers. It also checks how
 * the JSON fields and the call's own arguments end up in the returned LicensePlate.
 */
package com.prilelin.licenseplatedetector.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilelin.licenseplatedetector.models.LicensePlate;
import com.prilelin.licenseplatedetector.models.SnippetType;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudPlateClientTest {

    @Test
    public void snapIsPostedWithItsSessionHeadersAndTheReadBecomesALicensePlate() throws Exception {
        // The OpenCV native library must be loaded before the client runs; initDebug returns true
        // only if loading succeeded.
        assertTrue(OpenCVLoader.initDebug());
        File image = File.createTempFile("snap", ".jpg");
        // The bytes only need to form a file to post; their content is not checked.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // Requests in the order the interceptor saw them.
        List<Request> sent = new ArrayList<>();
        // answered by the interceptor, so no connection (and no TLS set-up) is made
        OkHttpClient reader = new OkHttpClient.Builder().connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT)).addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"),
                            "{\"id\":\"read-7\",\"vehicle\":{\"state\":\"CA\",\"text\":\"ABC123\"}}"))
                    .build();
        }).build();

        // blockingFirst waits for the first plate the returned observable emits.
        LicensePlate plate = new CloudPlateClient(reader, "staging")
                .readPlate("session-1", "snippet-2", SnippetType.Final, image, 50).blockingFirst();

        Request request = sent.get(0);
        assertEquals("https://staging-vision.dev.example/api/v1/snaps", request.url().toString());
        assertEquals("session-1", request.header("Recognize-Client-Request-Session"));
        // SnippetType.Final is sent as the lowercase header value "final".
        assertEquals("final", request.header("Recognize-Client-Snippet-Type"));
        // State and text come from the body's vehicle object and id from the body's id, while uuid
        // is the snippet id passed to readPlate.
        assertEquals("CA ABC123 read-7 snippet-2", plate.state + " " + plate.plate + " " + plate.id + " " + plate.uuid);
        assertEquals(SnippetType.Final, plate.plateType);
        // The 50 passed to readPlate comes back as 0.5, so it is divided by 100.
        assertEquals(0.5, plate.compression, 0.0);
    }
}
