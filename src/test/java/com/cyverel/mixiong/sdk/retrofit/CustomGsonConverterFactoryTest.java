/*
 * Checks that the converter made by CustomGsonConverterFactory turns a JSON envelope (status,
 * chn_info, optional data and extra top-level keys) into a Response<UserBean>, and that
 * ResponseFunc2 puts an empty list where data is missing but keeps data that came. Each test
 * builds a fresh converter through the convert helper, which asks the factory for a body converter
 * of the USER type and feeds it a JSON ResponseBody. The tests share no state, so they can run in
 * any order.
 */
package com.cyverel.mixiong.sdk.retrofit;

import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.usr.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CustomGsonConverterFactoryTest {
    /**
     * The full generic type is captured through an anonymous TypeToken subclass so the converter
     * can build data as a UserBean and not just as an untyped value.
     */
    private static final Type USER = new TypeToken<Response<UserBean>>() {}.getType();

    @SuppressWarnings("unchecked")
    private static Response<UserBean> convert(String body) throws Exception {
        Converter<ResponseBody, ?> converter = CustomGsonConverterFactory.create(new Gson()).responseBodyConverter(USER, null, null);
        return (Response<UserBean>) converter.convert(ResponseBody.create(MediaType.get("application/json"), body));
    }

    @Test
    public void envelopeWithDataIsMappedOntoTheBean() throws Exception {
        Response<UserBean> response = convert("{\"status\":10001,\"chn_info\":\"成功\",\"data\":{\"access_token\":\"T1\",\"user_id\":7}}");
        assertEquals(10001, response.getStatus());
        assertEquals("T1", response.getData().getAccess_token());
    }

    /** Without data the top-level keys still reach the caller: the 40015 binding ids and a won order. */
    @Test
    public void envelopeWithoutDataKeepsTheTopLevelKeys() throws Exception {
        // Here data is an empty string, not an object, so the binding ids and the order id must be
        // read from the envelope itself; user_id and open_user_id arrive as JSON strings and
        // order_id as a number.
        Response<UserBean> response = convert("{\"status\":40015,\"chn_info\":\"请绑定手机号\",\"user_id\":\"12\",\"open_user_id\":\"34\",\"order_id\":56,\"data\":\"\"}");
        assertEquals(40015, response.getStatus());
        assertEquals("请绑定手机号", response.getChn_info());
        assertEquals("12", response.getUser_id());
        assertEquals("34", response.getOpen_user_id());
        assertEquals(56, response.getOrder_id());
        // A body that is not JSON must throw a RuntimeException out of convert rather than yield
        // null or a default Response.
        try {
            convert("<html>bad gateway</html>");
            fail("a body that is not JSON must fail the call");
        } catch (RuntimeException expected) {
            // the presenters' error() path
        }
    }

    /** ResponseFunc2 puts an empty list where data is missing, and keeps data that came. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void responseFunc2EmptiesOnlyMissingData() throws Exception {
        // The raw ResponseFunc2 lets getData be compared with a list even though the converted
        // Response is typed for UserBean.
        Response missing = new ResponseFunc2().call(convert("{\"status\":10001,\"data\":\"\"}"));
        assertEquals(new ArrayList<>(), missing.getData());
        Response<UserBean> kept = new ResponseFunc2<UserBean>().call(convert("{\"status\":10001,\"data\":{\"access_token\":\"T1\"}}"));
        assertEquals("T1", kept.getData().getAccess_token());
    }
}
