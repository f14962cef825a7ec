/*
 * Holds the settings for a liveness detection run: pair verification mode, liveness mode, how many
 * passes are needed and failures allowed, and camera preview options. The constructor validates
 * the modes and pass/fail counts and throws IllegalArgumentException on bad input, while the
 * preview setters store values as given. Image crop and rotation settings are not kept on the
 * instance but written straight into static ApplicationParameters fields, so every instance shares
 * them.
 */
package com.zaltevio.face.yitufaceverificationsdk.datatype;

import com.zaltevio.face.utilities.configs.ApplicationParameters;

public class LivenessDetectionParameter {
  private int pairVerificationMode = 1;
  private int livenessDetectionMode = 1;
  private int minPass;
  private int maxFail;
  /**
   * Preview width cap in pixels and the width-to-height ratio, 4:3 by default; their setters
   * accept any value.
   */
  private int maxPreviewWidth = 1280;
  private float aspectRatio = 4.0f / 3.0f;
  private boolean previewHorizontalFlip;
  private boolean previewVerticalFlip;
  private boolean useBackCameraFlag;

  /**
   * The defaults minPass 3 and maxFail 1 are set first. The pass/fail setter then replaces
   * them for the only accepted livenessDetectionMode, 1.
   */
  public LivenessDetectionParameter(int pairVerificationMode, int livenessDetectionMode,
      int minPass, int maxFail) throws IllegalArgumentException {
    this.minPass = 3;
    this.maxFail = 1;
    this.previewHorizontalFlip = false;
    this.previewVerticalFlip = false;
    this.useBackCameraFlag = false;
    // Only mode 1 is accepted, and 0 or any other value throws. Pair verification mode must lie in
    // 0..4, so 5 throws.
    if (livenessDetectionMode == 1) {
      if (pairVerificationMode >= 0 && pairVerificationMode <= 4) {
        this.pairVerificationMode = pairVerificationMode;
        this.livenessDetectionMode = livenessDetectionMode;
        if (livenessDetectionMode != 0) {
          // If this throws, the exception escapes the constructor, so no instance is left holding
          // the defaults of 3 and 1.
          this.setMinPassAndMaxFail(minPass, maxFail);
        }
      } else {
        throw new IllegalArgumentException("Invalid pair verification mode parameter: " + pairVerificationMode);
      }
    } else if (livenessDetectionMode == 0) {
      throw new IllegalArgumentException("Do not support turnning off livenessDetection yet");
    } else {
      throw new IllegalArgumentException("Invalid livenessDetectionMode value");
    }
  }

  public int getPairVerificationMode() {
    return this.pairVerificationMode;
  }

  public void setPairVerificationMode(int pairVerificationMode) {
    this.pairVerificationMode = pairVerificationMode;
  }

  public int getLivenessDetectionMode() {
    return this.livenessDetectionMode;
  }

  public void setLivenessDetectionMode(int livenessDetectionMode) {
    this.livenessDetectionMode = livenessDetectionMode;
  }

  public int getMinPass() {
    return this.minPass;
  }

  public void setMinPass(int minPass) throws IllegalArgumentException {
    // The accepted range is effectively 2..4: a value of 1 gets its own message, while 0 or 5 gets
    // the general one.
    if (minPass <= 4 && minPass >= 1) {
      if (minPass < 2) {
        throw new IllegalArgumentException("donot support minPass less than 2 now");
      } else {
        this.minPass = minPass;
      }
    } else {
      throw new IllegalArgumentException("invalid minPass value: " + minPass);
    }
  }

  public int getMaxFail() {
    return this.maxFail;
  }

  public void setMaxFail(int maxFail) throws IllegalArgumentException {
    // Accepts 0..3. Unlike the constructor path, this setter and setMinPass do not recheck that
    // minPass + maxFail stays at or below 4.
    if (maxFail <= 3 && maxFail >= 0) {
      this.maxFail = maxFail;
    } else {
      throw new IllegalArgumentException("invalid maxFail value: " + maxFail);
    }
  }

  private void setMinPassAndMaxFail(int minPass, int maxFail) throws IllegalArgumentException {
    // The sum is checked before either range. So minPass 2 with maxFail 3 (sum 5) fails here,
    // while minPass 1 with maxFail 0 passes this check and then fails in setMinPass. With 3 and 1
    // the sum is 4 and both are stored.
    if (minPass + maxFail > 4) {
      throw new IllegalArgumentException("minPass + maxFail > 4");
    } else {
      this.setMinPass(minPass);
      this.setMaxFail(maxFail);
    }
  }

  public void setImageProcessParameter(int imageCropWidth, int imageCropHeight,
      float cropWidthPercent, float verticalTopPercent, int preRotationDegree, boolean imageProcessShouldFlip) {
    // These assignments go to static fields, so they affect all instances and any code reading
    // ApplicationParameters, not just this object.
    ApplicationParameters.FACE_IMAGE_CROP_WIDTH
        = imageCropWidth;
    ApplicationParameters.FACE_IMAGE_CROP_HEIGHT
        = imageCropHeight;
    ApplicationParameters.FACE_CROP_WIDTH_PERCENT
        = cropWidthPercent;
    ApplicationParameters.FACE_VERTICAL_TOP_PERCENT
        = verticalTopPercent;
    ApplicationParameters.PRE_ROTATION_DEGREE
        = preRotationDegree;
    ApplicationParameters.FACE_IMAGE_SHOULD_FLIP
        = imageProcessShouldFlip;
  }

  public void setCameraPreviewFlip(boolean previewHorizontalFlip, boolean previewVerticalFlip) {
    this.previewHorizontalFlip = previewHorizontalFlip;
    this.previewVerticalFlip = previewVerticalFlip;
  }

  public boolean isPreviewHorizontalFlip() {
    return this.previewHorizontalFlip;
  }

  public boolean isPreviewVerticalFlip() {
    return this.previewVerticalFlip;
  }

  public void setUseBackCamera(boolean useBackCamera) {
    this.useBackCameraFlag = useBackCamera;
  }

  public boolean useBackCamera() {
    return this.useBackCameraFlag;
  }

  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public float getAspectRatio() {
    return this.aspectRatio;
  }

  public void setMaxPreviewWidth(int maxPreviewWidth) {
    this.maxPreviewWidth = maxPreviewWidth;
  }

  public int getMaxPreviewWidth() {
    return this.maxPreviewWidth;
  }
}
