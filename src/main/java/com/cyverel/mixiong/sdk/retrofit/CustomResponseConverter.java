/*
 * Turns a response body into the caller's type in one of two ways. When the JSON has a non-empty
 * data field, the whole body is parsed by Gson into the stored type. Otherwise the top-level
 * status and info fields are copied into a new Response whose data is a bare Object placeholder,
 * which ResponseFunc2 later swaps for an empty list.
 */
package com.cyverel.mixiong.sdk.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.cyverel.mixiong.sdk.base.Response;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

final class CustomResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private TypeAdapter<T> adapter;
    private Type mType;

    CustomResponseConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        mType = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JSONObject json = null;
        try{
            // string() reads the body once; the text is kept because it is parsed twice, first by
            // JSONObject and then by Gson.
            String body = value.string();
            json = new JSONObject(body);
            android.util.Log.e("CustomResponseConverter", "convert: body = "+body);
            android.util.Log.e("CustomResponseConverter", "convert: json = "+json);
            int status = json.optInt("status");
            Log.i("CustomResponseConverter", "convert: status = "+status );
            if(!TextUtils.isEmpty(json.optString("data"))){
                return gson.fromJson(body, mType);
            }else{
                String info = json.optString("info");
                String chn_info = json.optString("chn_info");
                String state = json.optString("state");
                String referer = json.optString("referrer");
                String open_user_id = json.optString("open_user_id");
                String user_id = json.optString("user_id");
                // optInt and optString fall back to 0 and an empty string when a key is absent;
                // the value read under referrer is stored through setReferer.
                int order_id = json.optInt("order_id");
                Response response = new Response();
                response.setStatus(status);
                response.setInfo(info);
                response.setChn_info(chn_info);
                response.setState(state);
                response.setReferer(referer);
                response.setOpen_user_id(open_user_id);
                response.setUser_id(user_id);
                response.setOrder_id(order_id);
                response.setData(new Object());//data字段为空值时配置一个Object对象
                Log.i("CustomResponseConverter", "convert: response = "+response.toString());

                // Unchecked cast: this branch only works when T is Response.
                return (T) response;

            }

        }catch (Exception e){
            // Any failure, including malformed JSON, surfaces as a RuntimeException carrying only
            // the original message.
            throw new RuntimeException(e.getMessage());
        }finally {
            // Closes the body on every path, whether conversion returned or threw.
            value.close();
        }


    }
}
