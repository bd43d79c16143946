/*
 * Status codes for general, evaluation and activation outcomes. It also checks which of these
 * codes an object of a given version can carry.
 */
package com.soltavan.web.model;

public enum WsStatusEnum {

	// General
	Not_Applicable,
	Ok,
	Maintenance,
	BadRequest,
	BadResponse,
	BadInput,
	InternalError,
	InternalErrorLicenseModel,

	// Evaluation
	Eval_Denied,
	Eval_DistributerContact,
	Eval_LicenseInEmail,
	Eval_LicenseAutomatic,

	// Activation services
	ActivationERROR_License_Is_USB,
	ActivationERROR_License_Is_NodeLocked,
	ActivationERROR_License_Is_Already_Activated,
	ActivationERROR_License_Dont_Exist,
	ActivationERROR_ComputerSignature_Is_Corrupt,
	ActivationERROR_UserData_Is_Corrupt_Or_includes_Bad_Data,

	/**
	 * These constants and every one declared after them are unknown to version 1 objects.
	 */
	ValidReleaseERROR_Unsupported_Valid_Release_Period,
	ValidReleaseERROR_Invalid_Valid_Release_Period,

	ActivationERROR_License_Is_Network,
	ActivationERROR_USB_Lacks_Key_Id,
	ActivationERROR_USB_Already_In_Use,
	ActivationERROR_Virtual_Machine_Not_Allowed,
	;

	// Version 1 objects only know the statuses up to ActivationERROR_UserData_Is_Corrupt_Or_includes_Bad_Data
	public boolean isValidForWSObjectVersion(final int version) {
		// Only version 1 is restricted; any other number, including 0 or negative values, accepts
		// every status.
		if (version == 1) {
			switch (this) {
			case Not_Applicable:
			case Ok:
			case Maintenance:
			case BadRequest:
			case BadResponse:
			case BadInput:
			case InternalError:
			case InternalErrorLicenseModel:
			case Eval_Denied:
			case Eval_DistributerContact:
			case Eval_LicenseInEmail:
			case Eval_LicenseAutomatic:
			case ActivationERROR_License_Is_USB:
			case ActivationERROR_License_Is_NodeLocked:
			case ActivationERROR_License_Is_Already_Activated:
			case ActivationERROR_License_Dont_Exist:
			case ActivationERROR_ComputerSignature_Is_Corrupt:
			case ActivationERROR_UserData_Is_Corrupt_Or_includes_Bad_Data:
				return true;
			// A newly added constant is invalid for version 1 unless it is also listed in the
			// cases above.
			default:
				return false;
			}
		} else {
			return true;
		}
	}

}
