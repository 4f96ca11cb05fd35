/*
 * Generic envelope for a decoded JSON response, carrying a status code, a message and a typed
 * payload; Gson fills it field by field, and each field also accepts one alternate key when
 * reading.
 */
package app.http;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    /**
     * When serializing, Gson always writes the value name; the alternate name is only used when
     * reading.
     */
    @SerializedName(value = "code", alternate = {"nayoCode"})
    private Integer code;
    @SerializedName(value = "msg", alternate = {"nayoMsg"})
    private String msg;
    @SerializedName(value = "data", alternate = {"nayoData"})
    private T data;

    public ApiResponse(Integer code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

}
