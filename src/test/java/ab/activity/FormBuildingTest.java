/*
 * Checks the two form builders of AbActivity against one EstateFindDataReq. Each body is written
 * to a buffer, split into URL-decoded fields and compared as a name-sorted map.
 */
package ab.activity;

import static org.junit.Assert.assertEquals;

import ab.net.request.EstateFindDataReq;

import com.squareup.okhttp.RequestBody;
import com.telrevex.housenice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import okio.Buffer;

/** The form that every list, login and post sends: changeRequestBody drops empty fields, changeRequestAllBody keeps them. */
@RunWith(RobolectricTestRunner.class)
public class FormBuildingTest {

    static {
        StandIns.start(); // AbActivity loads NetworkManager
    }

    /**
     * This decodes a form-encoded body into a name-sorted map; splitting with -1 keeps the empty
     * value after '=' so empty fields are kept in the map.
     */
    private static Map<String, String> fields(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        Map<String, String> map = new TreeMap<String, String>();
        for (String kv : buffer.readUtf8().split("&")) {
            String[] p = kv.split("=", -1);
            map.put(p[0], URLDecoder.decode(p[1], "UTF-8"));
        }
        return map;
    }

    @Test
    public void emptyFieldsAndTheBackIndexStayOut() throws Exception {
        AbActivity ab = new AbActivity(RuntimeEnvironment.getApplication());
        EstateFindDataReq req = new EstateFindDataReq();
        req.setA1("61010301");
        req.setPg("2");
        req.setDname(" ");
        // The back-list index is set, yet it shows in neither form.
        req.setBackListIndex(3);
        // changeRequestBody keeps only fields with content: the single-space dname is dropped as
        // well, leaving A and pg.
        assertEquals("{A=61010301, pg=2}", fields(ab.changeRequestBody(req)).toString());
        // changeRequestAllBody sends every form field, empty ones as name=, and keeps dname's
        // single space as it is.
        assertEquals("{A=61010301, a=, b=, dname= , f=, keywords=, p=, pageSize=, pg=2, zoom=}",
                fields(ab.changeRequestAllBody(req)).toString());
    }
}
