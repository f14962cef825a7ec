/*
 * Hands out a liveness detection fragment built from the caller's user data, parameters, result
 * handler and verification backend client. Only the most recent fragment is kept, so each new
 * request tears down the previous one. It also holds a network timeout that callers can set to any
 * positive number of milliseconds.
 */
package com.zaltevio.face.yitufaceverificationsdk;

import android.app.Activity;

import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.utilities.utils.LogUtil;
import com.zaltevio.face.yitufaceverificationsdk.backend.FacePairVerifierClientIf;
import com.zaltevio.face.yitufaceverificationsdk.datatype.LivenessDetectionParameter;
import com.zaltevio.face.yitufaceverificationsdk.fragment.LivenessDetectionFragment;
import com.zaltevio.face.yitufaceverificationsdk.handler.LivenessVerificationHandlerIf;

public class YituFaceVerificationSDK {
  private static final String logTag = YituFaceVerificationSDK.class.getSimpleName();

  /**
   * Most recently created fragment, replaced on each getLivenessDetectionFragment call.
   */
  private LivenessDetectionFragment livenessDetectionFragment;
  private long networkTimeout = 10000;

  public LivenessDetectionFragment getLivenessDetectionFragment(final Activity activity, UserInfo userInfo,
      LivenessDetectionParameter parameter, LivenessVerificationHandlerIf livenessDetectionHandler,
      FacePairVerifierClientIf facePairVerifierClient, boolean startImmediately) throws IllegalArgumentException {
    // The old fragment is destroyed before the activity is checked, so even a call that then
    // throws leaves it torn down while the field still refers to it.
    if (livenessDetectionFragment != null) {
      livenessDetectionFragment.destory();
    }
    if (activity == null) {
      LogUtil.e(logTag, "throw expception");
      throw new IllegalArgumentException("activity is null");
    }
    livenessDetectionFragment = LivenessDetectionFragment.newInstance(activity, userInfo,
        parameter, livenessDetectionHandler, facePairVerifierClient, startImmediately);
    return livenessDetectionFragment;
  }

  public void SetNetWorkTimeout(long timeInMIlliSec) throws IllegalArgumentException {
    // Zero and negative values are rejected, and the 10000 ms default stays until a positive value
    // is set.
    if (timeInMIlliSec <= 0) {
      throw new IllegalArgumentException("invalid timeout argument: " + timeInMIlliSec);
    }
    this.networkTimeout = timeInMIlliSec;
  }
}
