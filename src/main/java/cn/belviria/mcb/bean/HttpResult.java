package cn.belviria.mcb.bean;

/**
 * The envelope of every API answer: {"code":200,"msg":"...","data":<payload>}. Code 200 means
 * success; any other code is a refusal described by msg.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getResultValue() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
