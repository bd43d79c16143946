/*
 * Sends each payload type through a full envelope round trip and checks that its fields come back
 * equal. Each payload is wrapped with status Ok, turned into network bytes, read back and cast to
 * its class. Beyond plain fields, it checks that license-number lists and V2C data keep their
 * order, news-feed times come back in UTC, and a map keyed by license number can be looked up with
 * a fresh equal key.
 */
package com.soltavan.web.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.soltavan.productConstants.ProductDefinition;
import com.soltavan.productConstants.ProductModel;
import com.soltavan.productConstants.ProductTarget;
import com.soltavan.web.model.SoltavanLicenseKilledConfirmationFile.LicenseKillStatus;

/** Each payload read back from the bytes of an envelope. */
public class PayloadTest {

	/**
	 * Runs the payload through create, toNetwork, fromNetwork and getPayload in turn. Every test
	 * passes its values through here, so any field lost in encoding shows up as a failed equality
	 * in the caller.
	 */
	private static <T> T trip(Object payload, Class<T> type) throws Exception {
		byte[] bytes = SoltavanWSObject.create(WsStatusEnum.Ok, payload).toNetwork();
		return SoltavanWSObject.fromNetwork(bytes).getPayload(type);
	}

	@Test
	public void clientId() throws Exception {
		SoltavanClientIdRequest request = trip(
				new SoltavanClientIdRequest(1, TSVersion.fromString("9.3.1"), "20200131-1405",
						ProductDefinition.TARGET_ARM, "fp-1"),
				SoltavanClientIdRequest.class);
		assertEquals(TSVersion.fromString("9.3.1"), request.getProductVersion());
		assertEquals("20200131-1405", request.getProductBuildDate());
		assertEquals(ProductDefinition.TARGET_ARM, request.getProductTarget());
		assertEquals("fp-1", request.getFingerprint());
		// The response carries only a client id, so a single trip and one assertion cover it.
		assertEquals("id-1", trip(new SoltavanClientIdResponse(1, "id-1"), SoltavanClientIdResponse.class).getClientId());
	}

	@Test
	public void canEvaluate() throws Exception {
		SoltavanCanEvaluateRequest request = trip(new SoltavanCanEvaluateRequest(1, "20200131-1405",
				ProductDefinition.TARGET_AVR, "<c2v/>"), SoltavanCanEvaluateRequest.class);
		assertEquals(ProductDefinition.TARGET_AVR, request.getProductTarget());
		assertEquals("<c2v/>", request.getC2VData());
	}

	@Test
	public void latestVersion() throws Exception {
		// putLicenseNumber returns the request, so calls can be chained; the numbers are added L-1
		// then L-2, and that same order is expected back.
		SoltavanLatestVersionRequest request = trip(new SoltavanLatestVersionRequest(1, "id-1", ProductTarget.ARM,
				ProductModel.Pro, "Linux", "6.1", TSVersion.fromString("9.3.1"), "20200131-1405")
				.putLicenseNumber(new LicenseNumber("L-1")).putLicenseNumber(new LicenseNumber("L-2")),
				SoltavanLatestVersionRequest.class);
		assertEquals(ProductTarget.ARM, request.getProductTarget());
		assertEquals(ProductModel.Pro, request.getProductModel());
		assertEquals("Linux", request.getOsName());
		assertEquals(TSVersion.fromString("9.3.1"), request.getProductVersion());
		assertEquals(List.of(new LicenseNumber("L-1"), new LicenseNumber("L-2")), request.getLicenseNumbers());
		// Latest-version information is a separate payload type, but it is checked here as well:
		// the version text and the link must return unchanged.
		SoltavanLatestVersionInformation latest = trip(new SoltavanLatestVersionInformation(1, "9.4.0",
				ProductDefinition.TARGET_ARM, "20210101-0000", "https://download.invalid/9.4.0"),
				SoltavanLatestVersionInformation.class);
		assertEquals("9.4.0", latest.getTsVersion());
		assertEquals("https://download.invalid/9.4.0", latest.getDownloadLink());
	}

	@Test
	public void newsFeedTimesComeBackInUtc() throws Exception {
		// 16:05:09 at offset +2 is 14:05:09 UTC. ZonedDateTime.equals compares the zone as well as
		// the moment, so the assertions below show the times are converted to UTC, not merely
		// kept. The updated time, a day later, becomes 14:05:09 UTC on 1 February.
		ZonedDateTime started = ZonedDateTime.of(2020, 1, 31, 16, 5, 9, 0, ZoneOffset.ofHours(2));
		SoltavanNewsFeedRequest request = trip(new SoltavanNewsFeedRequest(1, "id-1", ProductTarget.AVR,
				ProductModel.Lite, "Windows", "10", TSVersion.fromString("9.3.1"), "20200131-1405", started,
				started.plusDays(1)), SoltavanNewsFeedRequest.class);
		assertEquals(ZonedDateTime.of(2020, 1, 31, 14, 5, 9, 0, ZoneOffset.UTC), request.getStarted());
		assertEquals(ZonedDateTime.of(2020, 2, 1, 14, 5, 9, 0, ZoneOffset.UTC), request.getUpdated());
	}

	@Test
	public void licenseInformation() throws Exception {
		// putInformation returns the file, so a one-entry file is built in one expression; an
		// empty UserInformationMessage is enough to show the user-information slot is kept, not
		// dropped.
		SoltavanLicenseInformationFile file = trip(new SoltavanLicenseInformationFile(1).putInformation(
				new SoltavanLicenseInformation(new LicenseNumber("L-1"), "20200131-1405",
						ProductDefinition.TARGET_TX, "<c2v/>", new UserInformationMessage())),
				SoltavanLicenseInformationFile.class);
		SoltavanLicenseInformation information = file.getInformationList().get(0);
		assertEquals(new LicenseNumber("L-1"), information.getLicenseNumber());
		assertEquals(ProductDefinition.TARGET_TX, information.getProductTarget());
		assertEquals("<c2v/>", information.getC2VData());
		assertNotNull(information.getUserInformation());
	}

	@Test
	public void licenseUpdate() throws Exception {
		// Same pattern as above for update information: one entry, read back by index 0, with its
		// license number and C2V text intact.
		SoltavanLicenseUpdateInformationFile file = trip(new SoltavanLicenseUpdateInformationFile(1)
				.putInformation(new SoltavanLicenseUpdateInformation(new LicenseNumber("L-1"), "<c2v/>")),
				SoltavanLicenseUpdateInformationFile.class);
		assertEquals(new LicenseNumber("L-1"), file.getInformationList().get(0).getLicenseNumber());
		assertEquals("<c2v/>", file.getInformationList().get(0).getC2VData());
	}

	@Test
	public void licenseActivationKeepsTheV2cOrder() throws Exception {
		// Two V2C strings given in the order 2 then 5 must come back in exactly that order.
		SoltavanLicenseActivationFile file = trip(new SoltavanLicenseActivationFile(1).putActivation(
				new SoltavanLicenseActivation(new LicenseNumber("L-1"), List.of("{\"v2c\":2}", "{\"v2c\":5}"))),
				SoltavanLicenseActivationFile.class);
		SoltavanLicenseActivation activation = file.getActivationList().get(0);
		assertEquals(new LicenseNumber("L-1"), activation.getLicenseNumber());
		assertEquals(List.of("{\"v2c\":2}", "{\"v2c\":5}"), activation.getOrderedV2CDatas());
	}

	@Test
	public void killedLicenseIsFoundByItsNumber() throws Exception {
		// The lookup below uses a new LicenseNumber object, which finds the entry only because
		// LicenseNumber compares and hashes by its raw number.
		Map<LicenseNumber, LicenseKillStatus> killed = new HashMap<>();
		killed.put(new LicenseNumber("L-1"), LicenseKillStatus.Returned);
		killed.put(new LicenseNumber("L-2"), LicenseKillStatus.AllowReactivate);
		Map<LicenseNumber, LicenseKillStatus> received = trip(new SoltavanLicenseKilledConfirmationFile(1, killed),
				SoltavanLicenseKilledConfirmationFile.class).getKilledLicenseNumbers();
		assertEquals(LicenseKillStatus.Returned, received.get(new LicenseNumber("L-1")));
		// Whole-map equality also shows no entry was lost or added and that AllowReactivate
		// survives alongside Returned.
		assertEquals(killed, received);
	}
}
