/*
 * Checks the envelope itself. toNetwork yields Base64 of UTF-8 JSON carrying version, status,
 * payload class name and CRC. fromNetwork reads it back from bytes or text, and damaged or unknown
 * input gives null. makeCompatible lowers an envelope to an older client's version.
 */
package com.soltavan.web.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;

/** Sending, receiving and lowering the envelope. */
public class SoltavanWSObjectTest {

	/**
	 * Strips the Base64 layer so tests can read or edit the JSON; receive below reverses this,
	 * which lets a test send hand-written JSON.
	 */
	private static String json(SoltavanWSObject object) {
		return new String(Base64.getDecoder().decode(object.toNetwork()), StandardCharsets.UTF_8);
	}

	private static SoltavanWSObject receive(String json) {
		return SoltavanWSObject.fromNetwork(Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void sendsVersionedBase64Json() throws Exception {
		SoltavanClientIdResponse response = new SoltavanClientIdResponse(1, "client-7");
		String latest = json(SoltavanWSObject.create(WsStatusEnum.Ok, response));
		assertTrue(latest.contains("\"version\":2"), latest);
		assertTrue(latest.contains("\"status\":\"Ok\""), latest);
		assertTrue(latest.contains("\"payloadClassName\":\"" + SoltavanClientIdResponse.class.getName() + "\""), latest);
		// createLegacy takes only a status and writes version 1, whereas create writes version 2.
		assertTrue(json(SoltavanWSObject.createLegacy(WsStatusEnum.Maintenance)).contains("\"version\":1"));
	}

	@Test
	public void receivesWhatWasSent() throws Exception {
		byte[] bytes = SoltavanWSObject.create(WsStatusEnum.Eval_Denied, new SoltavanClientIdResponse(1, "client-7")).toNetwork();
		SoltavanWSObject received = SoltavanWSObject.fromNetwork(bytes);
		assertEquals(WsStatusEnum.Eval_Denied, received.getStatus());
		assertEquals("Eval_Denied", received.getStatusString());
		assertEquals(SoltavanClientIdResponse.class.getName(), received.getPayloadClassName());
		assertEquals("client-7", received.getPayload(SoltavanClientIdResponse.class).getClientId());
		// fromNetwork also accepts the Base64 as a String, and US-ASCII is enough because Base64
		// output is plain ASCII.
		assertEquals("Ok", SoltavanWSObject.fromNetwork(new String(SoltavanWSObject.createLegacy(WsStatusEnum.Ok).toNetwork(),
				StandardCharsets.US_ASCII)).getStatusString());
	}

	@Test
	public void corruptInputGivesNull() throws Exception {
		String sent = json(SoltavanWSObject.create(WsStatusEnum.Ok, new SoltavanClientIdResponse(1, "client-7")));
		assertSame(WsStatusEnum.Ok, receive(sent).getStatus());
		// Changing the status after sending, without recomputing the CRC, must be caught by the
		// checksum and give null.
		assertNull(receive(sent.replace("\"status\":\"Ok\"", "\"status\":\"BadInput\"")), "CRC mismatch");
		assertNull(receive(sent.replace("\"version\":2", "\"version\":3")), "unknown version");
		// Input that is not an envelope at all also gives null, not an exception.
		assertNull(SoltavanWSObject.fromNetwork("this is not an envelope"));
	}

	@Test
	public void unknownStatusNameGivesNullStatus() {
		// For an envelope with no payload, the CRC is computed over the UTF-8 bytes of the status
		// name alone, which lets a status the enum lacks pass the check.
		CRC32 crc = new CRC32();
		crc.update("Retired".getBytes(StandardCharsets.UTF_8));
		SoltavanWSObject received = receive("{\"version\":2,\"status\":\"Retired\",\"crc\":" + crc.getValue() + "}");
		assertEquals("Retired", received.getStatusString());
		assertNull(received.getStatus());
	}

	@Test
	public void payloadOfAnotherShapeGivesNull() throws Exception {
		SoltavanWSObject received = SoltavanWSObject.fromNetwork(SoltavanWSObject.create(WsStatusEnum.Ok, "plain text").toNetwork());
		assertEquals("plain text", received.getPayload(String.class));
		// Asking for a class the payload does not match gives null instead of throwing.
		assertNull(received.getPayload(SoltavanClientIdResponse.class));
	}

	@Test
	public void makeCompatibleLowersToTheClientsVersion() throws Exception {
		SoltavanWSObject legacyRequest = SoltavanWSObject.createLegacy(WsStatusEnum.Ok);
		SoltavanWSObject answer = SoltavanWSObject.create(WsStatusEnum.Ok, new SoltavanClientIdResponse(1, "client-7"));
		// Passing the request makes the answer use the request's version, so it is lowered to 1
		// yet keeps its status and payload.
		SoltavanWSObject lowered = SoltavanWSObject.fromNetwork(answer.makeCompatible(legacyRequest).toNetwork());
		assertTrue(json(lowered).contains("\"version\":1"));
		assertEquals(WsStatusEnum.Ok, lowered.getStatus());
		assertEquals("client-7", lowered.getPayload(SoltavanClientIdResponse.class).getClientId());
		// At the envelope's own version nothing changes, and the very same object is returned.
		assertSame(answer, answer.makeCompatible(2));

		// A status unknown to version 1 is replaced by BadInput when lowered, while lowering to
		// version 2 keeps it.
		SoltavanWSObject unknownToVersion1 = SoltavanWSObject.create(WsStatusEnum.ActivationERROR_USB_Already_In_Use)
				.makeCompatible(1);
		assertTrue(json(unknownToVersion1).contains("\"version\":1"));
		assertEquals(WsStatusEnum.BadInput, SoltavanWSObject.fromNetwork(unknownToVersion1.toNetwork()).getStatus());
		assertEquals(WsStatusEnum.ActivationERROR_USB_Already_In_Use, SoltavanWSObject
				.create(WsStatusEnum.ActivationERROR_USB_Already_In_Use).makeCompatible(2).getStatus());
	}
}
