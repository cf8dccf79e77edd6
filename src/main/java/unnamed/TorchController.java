/*
 * Turns the flashlight of the camera id listed first by CameraManager on or off, for API 23 and
 * later. Camera access errors are ignored.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class TorchController {

	private Context context;

	private CameraManager cameraManager;

	private String cameraId;

	@TargetApi(23)
	public TorchController(Context context) {
		this.context = context;
		this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
		try {
			// The first id is chosen once here and reused by every setTorch call.
			cameraId = cameraManager.getCameraIdList()[0];
		} catch (CameraAccessException e) {
			// ignore
		}
	}

	@TargetApi(23)
	public void setTorch(boolean enabled) {
		try {
			cameraManager.setTorchMode(cameraId, enabled);
		} catch (CameraAccessException e) {
			// ignore
		}
	}
}
