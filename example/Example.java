import com.soltavan.productConstants.ProductDefinition;
import com.soltavan.web.model.SoltavanClientIdRequest;
import com.soltavan.web.model.SoltavanWSObject;
import com.soltavan.web.model.TSVersion;
import com.soltavan.web.model.WsStatusEnum;

/**
 * A client's round trip: a client id request is wrapped in an envelope, turned into network
 * bytes, and read back from them as the web service would.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		SoltavanClientIdRequest request = new SoltavanClientIdRequest(1, TSVersion.fromString("9.3.1"),
				"20200131-1405", ProductDefinition.TARGET_ARM, "fingerprint-of-this-computer");
		byte[] bytes = SoltavanWSObject.create(WsStatusEnum.Ok, request).toNetwork();
		System.out.println("sent " + bytes.length + " bytes");

		SoltavanWSObject received = SoltavanWSObject.fromNetwork(bytes);
		SoltavanClientIdRequest readBack = received.getPayload(SoltavanClientIdRequest.class);
		System.out.println("status: " + received.getStatus());
		System.out.println("payload class: " + received.getPayloadClassName());
		System.out.println("object version: " + readBack.getObjectVersion());
		System.out.println("product version: " + readBack.getProductVersion());
		System.out.println("product build date: " + readBack.getProductBuildDate());
		System.out.println("product target: " + readBack.getProductTarget());
		System.out.println("fingerprint: " + readBack.getFingerprint());
	}
}
