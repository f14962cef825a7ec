// Stand-in for the Yixin SDK's SendMessageToYX: a share request and its answer.
package im.yixin.sdk.api;

public class SendMessageToYX {

    public static class Req extends BaseReq {
        public YXMessage message;
        /** 0 a chat, 1 the moments circle. */
        public int scene;
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 1;
        }
    }
}
