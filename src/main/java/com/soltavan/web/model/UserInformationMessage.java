package com.soltavan.web.model;

/**
 * A message for the user that SoltavanLicenseInformation carries along with a license.
 */
public class UserInformationMessage {
}
