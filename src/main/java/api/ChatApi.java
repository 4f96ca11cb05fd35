/*
 * Retrofit service whose calls each return an RxJava Observable. Four of the five methods take the
 * full target address as an @Url argument, so one instance can reach any endpoint. Callers build
 * request bodies or multipart parts themselves. Every result stays a raw ResponseBody except
 * postJson, whose result is read as an ApiResponse holding a JsonElement.
 */
package api;

import app.http.ApiResponse;

import com.google.gson.JsonElement;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ChatApi {

    @POST
    Observable<ResponseBody> postUrl(@Url String url, @Body RequestBody body);  //通过url发送POST请求

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url); //通过url发送GET请求

    @POST()
    Observable<ApiResponse<JsonElement>> postJson(@Body RequestBody jsonBody);  // 发送POST请求，返回JsonElement结果

    @Multipart
    @POST
    Observable<ResponseBody> uploadMultipartFiles(@Url String url, @Part List<MultipartBody.Part> parts);  //多文件上传

    @Multipart
    @POST
    Observable<ResponseBody> uploadMultipart(@Url String url, @Part List<MultipartBody.Part> parts); //多文件上传（另一种方式）
}
