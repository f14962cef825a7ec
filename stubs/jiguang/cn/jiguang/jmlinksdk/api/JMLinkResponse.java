// Stand-in for the JiGuang deep-link SDK's JMLinkResponse callback.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj obj);
}
