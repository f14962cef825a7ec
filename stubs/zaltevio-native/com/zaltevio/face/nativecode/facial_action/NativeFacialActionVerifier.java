// Stand-in for the face check's native face-action engine (libfacial_action, a device-level library that
// cannot be had here). It finds no face in any frame, so a liveness check with it ends as a timeout.
package com.zaltevio.face.nativecode.facial_action;

import com.zaltevio.face.yitufaceverificationsdk.liveness_detection.facial_action_verifier.FacialActionVerifier;

public class NativeFacialActionVerifier implements FacialActionVerifier {
    @Override
    public void initialize() {
    }

    @Override
    public void startAction(int facialActionType) {
    }

    @Override
    public int verifyFrame(byte[] nv21, int width, int height, int rotation) {
        return FRAME_NO_FACE;
    }

    @Override
    public void release() {
    }
}
