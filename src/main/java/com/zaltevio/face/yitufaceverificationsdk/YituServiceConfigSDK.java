/*
 * Routes a service endpoint URL to the matching global setter in ServiceURLs, chosen by service
 * type, so the setting applies process-wide to every later user of those URLs.
 */
package com.zaltevio.face.yitufaceverificationsdk;

import com.zaltevio.face.utilities.backend.ServiceURLs;

public class YituServiceConfigSDK {

  public static void setServiceURL(ServiceType serviceType, String serviceURL)
      throws IllegalArgumentException {
    // Null or empty URLs are rejected before the service type is looked at, so an empty URL fails
    // even with a valid type.
    if (serviceURL == null || serviceURL.isEmpty()) {
      throw new IllegalArgumentException("Argument serviceUrl is empty");
    }
    // A null serviceType makes the switch itself throw NullPointerException rather than the
    // IllegalArgumentException below.
    switch (serviceType) {
      case YITU_START_PAIR_VERIFICATION:
        ServiceURLs.setStartPairVerifySessionURL(serviceURL);
        break;
      case YITU_PAIR_VERIFICATION:
        ServiceURLs.setPairVerifySessionURL(serviceURL);
        break;
      case YITU_END_PAIR_VERIFICATION:
        ServiceURLs.setEndPairVerifySessionURL(serviceURL);
        break;
      case YITU_UPLOAD_DATABASE_IMAGE:
        ServiceURLs.setUserImageUploadServiceUrl(serviceURL);
        break;
      case YITU_CHECK_DATABASE_IMAGE:
        ServiceURLs.setUserImageUploadCheckServiceURL(serviceURL);
        break;
      case YITU_USER_MARK_UPLOAD_SERVICE:
        ServiceURLs.setUserAudioUploadServiceURL(serviceURL);
        break;
      case YITU_USER_STATUS_UPLOAD:
        ServiceURLs.setUserStatusUploadURL(serviceURL);
        break;
      // Reached only by an enum constant without a case above, and each of the seven current
      // constants has one.
      default:
        throw new IllegalArgumentException("Argument serviceType not supported");
    }
  }

  public enum  ServiceType {
    YITU_START_PAIR_VERIFICATION,
    YITU_PAIR_VERIFICATION,
    YITU_END_PAIR_VERIFICATION,
    YITU_UPLOAD_DATABASE_IMAGE,
    YITU_CHECK_DATABASE_IMAGE,
    YITU_USER_MARK_UPLOAD_SERVICE,
    YITU_USER_STATUS_UPLOAD
  }
}
