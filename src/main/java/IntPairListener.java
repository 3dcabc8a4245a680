/**
 * 接收一对整数的回调接口.
 */
public interface IntPairListener {

    /** 处理一对整数. */
    void handle(int a, int b);
}
